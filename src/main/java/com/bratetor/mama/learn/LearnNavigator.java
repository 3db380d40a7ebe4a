package com.bratetor.mama.learn;

import android.content.Context;
import android.os.Bundle;

import com.bratetor.mama.common.UriConstants;
import com.bratetor.mama.learn.model.WeekContent;
import com.misalia.android.linkrouter.LinkRouter;

/**
 * Opens the learn module's pages through their links.
 */
public final class LearnNavigator {

	private LearnNavigator() {
	}

	/**
	 * Opens the week section detail. type is the section, 0 to 6; WeekHintDetailFragment reads
	 * "type" and "extra_data".
	 */
	public static void open(Context context, int type, WeekContent weekContent) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putSerializable("extra_data", weekContent);
		LinkRouter.openUri(context, UriConstants.learnYunDetailUri, args);
	}

	/**
	 * Opens the article reader; the keys are the ones ArticleActivity and ArticleFragment read.
	 */
	public static void openArticle(Context context, long articleId, String title) {
		Bundle args = new Bundle();
		args.putLong("extra_id", articleId);
		args.putString("extra_title", title);
		LinkRouter.openUri(context, UriConstants.learnArticleUri, args);
	}
}
