package com.bratetor.helper;

import android.text.TextUtils;

/**
 * Builds the page the article reader shows: the title as a heading, then the stored content,
 * which is an HTML fragment (paragraphs), as the body.
 */
public final class ArticleHtml {

    private ArticleHtml() {
    }

    public static String buildHtml(String title, String content) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>")
                .append("<style>body{margin:16px;color:#333333;line-height:1.6;}")
                .append("h1{font-size:20px;color:#FF6F91;}p{font-size:16px;text-indent:2em;}</style>")
                .append("</head><body><h1>").append(title == null ? "" : TextUtils.htmlEncode(title))
                .append("</h1>").append(content == null ? "" : content);
        return html.append("</body></html>").toString();
    }
}
