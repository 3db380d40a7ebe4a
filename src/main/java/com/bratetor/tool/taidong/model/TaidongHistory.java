/*
 * Serializable record of one session. Its column name constants are shared by the table
 * definition, insertHistory and the cursor mapper, and its public fields are filled by the mapper
 * or by callers before insertion.
 */
package com.bratetor.tool.taidong.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 胎动历史记录
 */
public class TaidongHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This name is the table's autoincrement primary key.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_BEGIN_TIME = "begin_time";
	public static final String COLUMN_END_TIME = "end_time";
	public static final String COLUMN_NUM = "num";
	public static final String COLUMN_VALID_NUM = "valid_num";
	public static final String COLUMN_DISTANCE = "distance";

	/**
	 * 本地ID
	 */
	public long id;

	/**
	 * 开始时间
	 */
	public Date beginTime;

	/**
	 * 结束时间
	 */
	public Date endTime;

	/**
	 * 本次胎动数量
	 */
	public int num;

	/**
	 * 本次胎动有效数量
	 */
	public int validNum;

	/**
	 * 总计胎动里程
	 */
	public long distance;
}
