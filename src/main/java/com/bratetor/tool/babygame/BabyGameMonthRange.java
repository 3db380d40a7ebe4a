/*
 * Mutable pair of begin and end months describing one age tab, such as 7 to 12.
 */
package com.bratetor.tool.babygame;

public class BabyGameMonthRange {

  public int beginMonth;
  public int endMonth;

  public BabyGameMonthRange(int beginMonth, int endMonth) {
    this.beginMonth = beginMonth;
    this.endMonth = endMonth;
  }
}
