/*
 * Builds an Article from the cursor's current row; LearnProvider.getArticle hands it to queryFirst
 * for rows of the article table.
 */
package com.bratetor.mama.learn.dao;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.mama.learn.model.Article;

public class ArticleMapper implements CursorMapper {
  @Override
  public Object map(Cursor cursor) {
    return readArticle(cursor);
  }

  public Article readArticle(Cursor cursor) {
    // getColumnIndexOrThrow makes all three columns mandatory: a cursor lacking one throws before
    // any Article exists.
    final int idIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);
    final int titleIndex = cursor.getColumnIndexOrThrow("title");
    final int contentIndex = cursor.getColumnIndexOrThrow("content");
    final Article article = new Article();
    article.setId(cursor.getInt(idIndex));
    article.setTitle(cursor.getString(titleIndex));
    article.setContent(cursor.getString(contentIndex));
    return article;
  }
}
