/*
 * Builds a WeekContent from the current row of a cursor over the week_hint table, as
 * RemindProvider.getWeekHint requests through queryFirst. All column indexes are resolved first,
 * and only then are the row's values copied into the object's fields, so a missing column fails
 * before any field is set. map just delegates to readFayu so generic callers receive an Object.
 */
package com.bratetor.mama.learn.dao;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.mama.learn.model.WeekContent;

public class FayuMapper implements CursorMapper {
  @Override
  public Object map(Cursor cursor) {
    return readFayu(cursor);
  }

  public WeekContent readFayu(Cursor cursor) {
    // The row's _id is the week number: getWeekHint selects by _id, and this value lands in
    // content.week.
    final int weekColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID);
    final int contentColumn = cursor.getColumnIndexOrThrow("fayu");
    final int imageColumn = cursor.getColumnIndexOrThrow("fayu_image");
    final int guanzhuTitleColumn = cursor.getColumnIndexOrThrow("guanzhu_title");
    final int guanzhuColumn = cursor.getColumnIndexOrThrow("guanzhu_content");
    final int mamaBiduTitleColumn = cursor.getColumnIndexOrThrow("mama_bidu_title");
    final int mamaBiduColumn = cursor.getColumnIndexOrThrow("mama_bidu_content");
    final int babaBiduTitleColumn = cursor.getColumnIndexOrThrow("baba_bidu_title");
    final int babaBiduColumn = cursor.getColumnIndexOrThrow("baba_bidu_content");
    final int yingyangTitleColumn = cursor.getColumnIndexOrThrow("yingyang_title");
    final int yingyangColumn = cursor.getColumnIndexOrThrow("yingyang_content");
    final int zhengzhuangColumn = cursor.getColumnIndexOrThrow("zhengzhuang");
    final int cookbookTitleColumn = cursor.getColumnIndexOrThrow("cookbook_title");
    // Every name looked up here, cookbook_title and cookbook_id included, must be present in the
    // cursor, or getColumnIndexOrThrow throws.
    final int cookbookIdColumn = cursor.getColumnIndexOrThrow("cookbook_id");
    final int taijaioColumn = cursor.getColumnIndexOrThrow("taijiao");
    final WeekContent content = new WeekContent();
    content.week = cursor.getInt(weekColumn);
    content.fayuContent = cursor.getString(contentColumn);
    content.fayuImage = cursor.getString(imageColumn);
    content.guanzhuTitle = cursor.getString(guanzhuTitleColumn);
    content.guanzhuContent = cursor.getString(guanzhuColumn);
    content.mamaBiduTitle = cursor.getString(mamaBiduTitleColumn);
    content.mamaBiduContent = cursor.getString(mamaBiduColumn);
    content.babaBiduTitle = cursor.getString(babaBiduTitleColumn);
    content.babaBiduContent = cursor.getString(babaBiduColumn);
    content.yingyangTitle = cursor.getString(yingyangTitleColumn);
    // The yingyang_content column is stored in yingyangContent2.
    content.yingyangContent2 = cursor.getString(yingyangColumn);
    content.taijiaoContent = cursor.getString(taijaioColumn);
    content.zhengzhuangContent = cursor.getString(zhengzhuangColumn);
    return content;
  }
}
