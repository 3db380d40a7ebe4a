/*
 * Serves reminder data from the database at huaiyun/data/huaiyun.aac with the same string-command
 * pattern as LearnProvider. load sends one command to getRemindList, which returns the advice
 * table as YunqiRemind objects ordered by week and then title. The other command goes to
 * getWeekHint, which returns one WeekContent row of week_hint chosen by id.
 */
package com.bratetor.mama.learn.dao;

import android.content.Context;

import com.bratetor.android.database.SelectionBuilder;
import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.learn.model.WeekContent;

import android.drarazo.template.db.SqlDao;
import android.drarazo.template.db.ValueLoader;

import java.util.List;

public final class RemindProvider extends SqlDao implements ValueLoader {

  private static final String CLASS_NAME = RemindProvider.class.getName();

  private static final String DB_PATH = "huaiyun/data/huaiyun.aac";

  /**
   * Commands are prefixed with the fully qualified class name, e.g.
   * com.bratetor.mama.learn.dao.RemindProvider.getRemindList, which keeps them distinct from
   * LearnProvider's commands.
   */
  public static final String ACTION_GET_REMIND_LIST = CLASS_NAME + ".getRemindList";

  public static final String ACTION_GET_WEEK_HINT = CLASS_NAME + ".getWeekHint";

  private static final String WEEK_HINT_TABLE = "week_hint";

  private static final String ADVICE_TABLE = "advice";

  public RemindProvider(Context context) {
    super(context, DB_PATH);
  }

  @Override
  public Object load(String cmd, ParamMap param) {
    Object result = null;

    if (StringUtils.isEmpty(cmd)) {
      return result;
    }

    // Commands are compared exactly; any other string falls through to a null result.
    if (cmd.equals(ACTION_GET_REMIND_LIST)) {
      result = getRemindList(param);
    } else if (cmd.equals(ACTION_GET_WEEK_HINT)) {
      result = getWeekHint(param);
    }

    return result;
  }

  public WeekContent getWeekHint(ParamMap param) {
    int weekId = -1;
    if (param != null && param.hasParam("id")) {
      weekId = NumberUtils.toInt(param.getParam("id"), -1);
    }

    WeekContent result = null;

    // Unlike LearnProvider, only -1 is rejected, so an id of 0 or a negative id still runs a
    // query; an id param of "-1" is handled the same as a missing one.
    if (weekId != -1) {
      final SelectionBuilder selectionBuilder = new SelectionBuilder();
      selectionBuilder.and("_id=?", new String[] {Integer.toString(weekId)});
      result = (WeekContent) queryFirst(new FayuMapper(),WEEK_HINT_TABLE, null, selectionBuilder.getSelection(), selectionBuilder.getSelectionArgs());
    }

    return result;
  }

  public List<?> getRemindList(ParamMap param) {
    // The ParamMap is ignored; the whole advice table is read, sorted by week ascending and then
    // by title.
    return queryList(new RemindMapper(), ADVICE_TABLE, null, null, null, "week ASC, title", -1, -1);
  }
}
