/*
 * Answers two string commands against the database at learn/data/learn.aac. One fetches a
 * WeekHintInfo row from the learn table by role and day, and the other fetches an Article by id.
 * load dispatches on the command, and each getter reads its numbers from the ParamMap, builds a
 * selection with SelectionBuilder and maps the first matching row with RoleDayMapper or
 * ArticleMapper. A non-positive parameter returns null without a query.
 */
package com.bratetor.mama.learn.dao;

import android.content.Context;

import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.learn.model.Article;
import com.bratetor.mama.learn.model.WeekHintInfo;

import android.drarazo.template.db.SqlDao;
import android.drarazo.template.db.ValueLoader;

public final class LearnProvider extends SqlDao implements ValueLoader {

  private static final String CLASS_NAME = LearnProvider.class.getName();
  /**
   * ROLE_COLUMN and DAY_COLUMN serve both as ParamMap keys and as the column names RoleDayMapper
   * reads; ID_COLUMN is only a ParamMap key, since the article query matches _id.
   */
  public static final String ID_COLUMN = "id";
  public static final String ROLE_COLUMN = "role";
  public static final String DAY_COLUMN = "day";

  private static final String DB_PATH = "learn/data/learn.aac";

  public static final String ACTION_GET_LEARN = CLASS_NAME + ".getLearn";

  public static final String ACTION_GET_ARTICLE = CLASS_NAME + ".getArticle";

  private static final String LEARN_TABLE = "learn";

  private static final String ARTICLE_TABLE = "article";

  public LearnProvider(Context context) {
    super(context, DB_PATH);
  }

  @Override
  public Object load(String cmd, ParamMap param) {
    Object result = null;

    // An empty command, or one matching neither action, yields null.
    if (StringUtils.isEmpty(cmd)) {
      return result;
    }

    if (StringUtils.isEquals(ACTION_GET_LEARN, cmd)) {
      result = getLearn(param);
    } else if (StringUtils.isEquals(ACTION_GET_ARTICLE, cmd)) {
      result = getArticle(param);
    }

    return result;
  }

  public WeekHintInfo getLearn(ParamMap param) {
    int role = -1;
    int day = -1;
    if (param != null) {
      role = NumberUtils.toInt(param.getParam(ROLE_COLUMN), -1);
      day = NumberUtils.toInt(param.getParam(DAY_COLUMN), -1);
    }

    WeekHintInfo result = null;

    // Both values must be positive, so the -1 starting value or fallback passed to toInt skips the
    // query and returns null. For role "2" and day "15" the query is role=? AND day=? with args
    // {"2","15"}.
    if (role > 0 && day > 0) {
      final SelectionBuilder selectionBuilder = new SelectionBuilder();
      selectionBuilder.and("role=? AND day=?", new String[] {String.valueOf(role), String.valueOf(day)});
      result = (WeekHintInfo) queryFirst(new RoleDayMapper(), LEARN_TABLE, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs());
    }

    return result;
  }

  public Article getArticle(ParamMap param) {
    int id = -1;
    if (param != null) {
      id = NumberUtils.toInt(param.getParam(ID_COLUMN), -1);
    }

    Article result = null;

    if (id > 0) {
      final SelectionBuilder selectionBuilder = new SelectionBuilder();
      // The id is bound as a selection argument against _id rather than placed in the SQL text.
      selectionBuilder.and("_id=?", new String[] {String.valueOf(id)});
      result = (Article) queryFirst(new ArticleMapper(), ARTICLE_TABLE, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs());
    }

    return result;
  }
}
