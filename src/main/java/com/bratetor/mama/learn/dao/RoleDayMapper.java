/*
 * Builds a WeekHintInfo from one row of the learn table; LearnProvider.getLearn gives this mapper
 * to queryFirst. Every column index is resolved by name first, and only then are values copied
 * through the setters, so a cursor missing any of the twenty columns throws before an object
 * exists. map simply delegates to readRoleDay.
 */
package com.bratetor.mama.learn.dao;

import android.database.Cursor;

import com.bratetor.android.database.CursorMapper;
import com.bratetor.mama.learn.model.WeekHintInfo;

public class RoleDayMapper implements CursorMapper {
  @Override
  public Object map(Cursor cursor) {
    return readRoleDay(cursor);
  }

  public WeekHintInfo readRoleDay(Cursor cursor) {
    // Role and day use LearnProvider's constants, so renaming those constants changes both the
    // parameter keys getLearn reads and the columns read here.
    final int roleColumn = cursor.getColumnIndexOrThrow(LearnProvider.ROLE_COLUMN);
    final int dayColumn = cursor.getColumnIndexOrThrow(LearnProvider.DAY_COLUMN);
    // Weights and heights are read with getString and kept as text, so this mapper does no numeric
    // parsing or unit conversion.
    final int boyWeightColumn = cursor.getColumnIndexOrThrow("boy_weight");
    final int boyHeightColumn = cursor.getColumnIndexOrThrow("boy_height");
    final int girlWeightColumn = cursor.getColumnIndexOrThrow("girl_weight");
    final int girlHeightColumn = cursor.getColumnIndexOrThrow("girl_height");
    final int fayuColumn = cursor.getColumnIndexOrThrow("fayu");
    // The three bidu slots follow one pattern: title, summary and article id columns suffixed 1, 2
    // and 3.
    final int titleColumn1 = cursor.getColumnIndexOrThrow("bidu_title1");
    final int summaryColumn1 = cursor.getColumnIndexOrThrow("bidu_summary1");
    final int idColumn1 = cursor.getColumnIndexOrThrow("bidu_article_id1");
    final int titleColumn2 = cursor.getColumnIndexOrThrow("bidu_title2");
    final int summaryColumn2 = cursor.getColumnIndexOrThrow("bidu_summary2");
    final int idColumn2 = cursor.getColumnIndexOrThrow("bidu_article_id2");
    final int titleColumn3 = cursor.getColumnIndexOrThrow("bidu_title3");
    final int summaryColumn3 = cursor.getColumnIndexOrThrow("bidu_summary3");
    final int idColumn3 = cursor.getColumnIndexOrThrow("bidu_article_id3");
    final int game_title = cursor.getColumnIndexOrThrow("game_title");
    final int game_id = cursor.getColumnIndexOrThrow("game_id");
    final int jibing_title = cursor.getColumnIndexOrThrow("jibing_title");
    final int jibing_article_id = cursor.getColumnIndexOrThrow("jibing_article_id");

    final WeekHintInfo weekHintInfo = new WeekHintInfo();
    weekHintInfo.setRole(cursor.getInt(roleColumn));
    weekHintInfo.setDay(cursor.getInt(dayColumn));
    weekHintInfo.setBoyWeight(cursor.getString(boyWeightColumn));
    weekHintInfo.setBoyHeight(cursor.getString(boyHeightColumn));
    weekHintInfo.setGirlWeight(cursor.getString(girlWeightColumn));
    weekHintInfo.setGirlHeight(cursor.getString(girlHeightColumn));
    weekHintInfo.setFayu(cursor.getString(fayuColumn));
    weekHintInfo.setBiduTitle1(cursor.getString(titleColumn1));
    weekHintInfo.setBiduSummary1(cursor.getString(summaryColumn1));
    // Article ids, like game_id and jibing_article_id, are read with getInt, the same int type
    // getArticle matches against _id.
    weekHintInfo.setBiduArticleId1(cursor.getInt(idColumn1));
    weekHintInfo.setBiduTitle2(cursor.getString(titleColumn2));
    weekHintInfo.setBiduSummary2(cursor.getString(summaryColumn2));
    weekHintInfo.setBiduArticleId2(cursor.getInt(idColumn2));
    weekHintInfo.setBiduTitle3(cursor.getString(titleColumn3));
    weekHintInfo.setBiduSummary3(cursor.getString(summaryColumn3));
    weekHintInfo.setBiduArticleId3(cursor.getInt(idColumn3));
    weekHintInfo.setGameTitle(cursor.getString(game_title));
    weekHintInfo.setGameId(cursor.getInt(game_id));
    weekHintInfo.setJibingTitle(cursor.getString(jibing_title));
    weekHintInfo.setJibingArticleId(cursor.getInt(jibing_article_id));
    return weekHintInfo;
  }
}
