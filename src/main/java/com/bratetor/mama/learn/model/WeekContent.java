/*
 * A Serializable record of one week's text, set and read through public fields.
 * WeekHintDetailFragment takes it out of its arguments with getSerializable and swaps it for each
 * fetched week. It shows one body field per section type 0 to 6.
 */
package com.bratetor.mama.learn.model;

import java.io.Serializable;

public class WeekContent implements Serializable{

  /**
   * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
   * Changing it makes older streams fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  public static final String ID_KEY="_id";
  public static final String FAYU_KEY="fayu";
  public static final String FAYU_IMAGE_KEY="fayu_image";
  public static final String ZHENGZHUANG_KEY="zhengzhuang";
  public static final String GUANZHU_TITLE_KEY="guanzhu_title";
  public static final String GUANZHU_CONTENT_KEY="guanzhu_content";
  public static final String MAMA_BIDU_TITLE_KEY="mama_bidu_title";
  public static final String MAMA_BIDU_CONTENT_KEY="mama_bidu_content";
  public static final String BABA_BIDU_TITLE_KEY="baba_bidu_title";
  public static final String BABA_BIDU_CONTENT_KEY="baba_bidu_content";
  public static final String YINGYANG_TITLE_KEY="yingyang_title";
  public static final String YINGYANG_CONTENT_KEY="yingyang_content";
  public static final String TAIJIAO_KEY="taijiao";
  public static final String COOKBOOK_TITLE_KEY="cookbook_title";

  public static final String COOKBOOK_ID_KEY="cookbook_id";

  /**
   * The detail fragment passes week - 1 to formatWeek, and treats 1 and 41 as the first and last
   * weeks.
   */
  public int week;  // week number, starting at 1
  public String fayuContent;
  public String zhengzhuangContent;
  public String guanzhuTitle;
  public String guanzhuContent;
  public String mamaBiduTitle;
  public String mamaBiduContent;
  public String babaBiduTitle;
  public String babaBiduContent;
  public String yingyangTitle;
  /**
   * The detail fragment shows this field as the body of section type 5.
   */
  public String yingyangContent2;
  public String cookbookTitle;
  public int cookbookId;
  /**
   * The detail fragment runs this through FrescoImageLoader.toAssetUri before loading it, and only
   * section type 0 shows it, at a 1:1 aspect ratio.
   */
  public String fayuImage;
  public String taijiaoContent;

}
