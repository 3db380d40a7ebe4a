/*
 * Turns a game's month range into a Chinese age label, either an exact age in years and months or
 * a year and a quarter.
 */
package com.bratetor.tool.babygame;

public final class BabyGameAgeFormatter {

  public static String formatAge(int monthBegin, int monthEnd) {
    // 适合年龄显示
    int year = monthBegin / 12;
    int month = monthBegin % 12;

    // Equal bounds give an exact age, e.g. 14 and 14 give year 1, month 2; otherwise a start of 13
    // leaves remainder 1, the first quarter of year 1, and any remainder other than 1, 4, 7 or 10
    // gives an empty string.
    if (monthBegin == monthEnd) {
      if (year > 0) {
        if (month > 0) {
          return year + "岁" + month + "个月";
        } else {
          return year + "岁";
        }
      } else {
        return month + "个月";
      }
    }

    if (month == 1) {
      return year + "岁1季度";
    } else if (month == 4) {
      return year + "岁2季度";
    } else if (month == 7) {
      return year + "岁3季度";
    } else if (month == 10) {
      return year + "岁4季度";
    }

    return "";
  }
}
