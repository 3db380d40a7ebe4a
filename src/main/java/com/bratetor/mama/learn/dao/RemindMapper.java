/*
 * Converts the current row of a cursor over the advice table into a YunqiRemind;
 * RemindProvider.getRemindList passes it to queryList.
 */
package com.bratetor.mama.learn.dao;

import android.database.Cursor;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.mama.common.model.YunqiRemind;

public class RemindMapper implements CursorMapper {
  @Override
  public Object map(Cursor cursor) {
    return readRemind(cursor);
  }

  public YunqiRemind readRemind(Cursor cursor) {
    // All eight columns are required; a missing one makes getColumnIndexOrThrow throw before the
    // object is created.
    final int idCol = cursor.getColumnIndexOrThrow("_id");
    final int weekCol = cursor.getColumnIndexOrThrow("week");
    final int titleCol = cursor.getColumnIndexOrThrow("title");
    final int contentFileCol = cursor.getColumnIndexOrThrow("content_file");
    final int imageCol = cursor.getColumnIndexOrThrow("image");
    final int recommendCol = cursor.getColumnIndexOrThrow("recommend");
    final int extTitleCol = cursor.getColumnIndexOrThrow("ext_title");
    final int extUrlCol = cursor.getColumnIndexOrThrow("ext_url");

    final YunqiRemind remind = new YunqiRemind();
    remind.id = cursor.getInt(idCol);
    remind.week = cursor.getInt(weekCol);
    remind.title = cursor.getString(titleCol);
    remind.contentFile = cursor.getString(contentFileCol);
    remind.image = cursor.getString(imageCol);
    // recommend is treated as a flag: only the stored integer 1 gives true, so 0, 2 or any other
    // value gives false.
    remind.recommend = cursor.getInt(recommendCol) == 1;
    remind.extTitle = cursor.getString(extTitleCol);
    remind.extUrl = cursor.getString(extUrlCol);
    return remind;
  }
}
