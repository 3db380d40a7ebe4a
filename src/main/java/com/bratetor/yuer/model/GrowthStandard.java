/*
 * Holds one row of growth percentiles for a month of age and a sex, with column-name constants for
 * reading it from a database cursor. GrowthCalculator picks a row by month and compares a weight,
 * height or BMI against its p3, p25, p75 and p97 values.
 */
package com.bratetor.yuer.model;

import java.io.Serializable;

public class GrowthStandard implements Serializable {

  private static final long serialVersionUID = 1022799996229483203L;

  /**
   * Column names that map cursor columns onto the fields below.
   */
  public static final String ID_COLUMN = "_id";
  public static final String MONTH_COLUMN = "month";
  public static final String SEX_COLUMN = "sex";
  public static final String P3_COLUMN = "p3";
  public static final String P10_COLUMN = "p10";
  public static final String P25_COLUMN = "p25";
  public static final String P50_COLUMN = "p50";
  public static final String P75_COLUMN = "p75";
  public static final String P90_COLUMN = "p90";
  public static final String P97_COLUMN = "p97";

  /**
   * Age in whole months; GrowthCalculator matches on this field only.
   */
  public int month;

  // 性别 M：男， F：女
  public String sexCode;

  // 第3百分位数
  public float p3Value;

  // 第10百分位数
  public float p10Value;

  // 第25百分位数
  public float p25Value;

  // 第50百分位数
  public float p50Value;

  // 第75百分位数
  public float p75Value;

  // 第90百分位数
  public float p90Value;

  // 第97百分位数
  public float p97Value;

  public GrowthStandard() {

  }

  /**
   * Values expected in sexCode.
   */
  public static final String MALE = "M";

  public static final String FEMALE = "F";

  public int rowId;
}
