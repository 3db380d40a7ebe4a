package net.drarazo.mama.huaiyun.model;

import com.bratetor.mama.learn.model.WeekContent;

import java.io.Serializable;

/**
 * The hints of one pregnancy week, one title and content per panel of WeekHintView.
 */
public class WeekHintData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Week number, starting at 1. */
	public int week;

	public String baikeContent;

	public String imageUrl;

	public String hintTitle;

	public String hintContent;

	public String adviceTitle;

	public String adviceContent;

	public String parentingTitle;

	public String parentingContent;

	public String hospitalContent;

	public String newBornTitle;

	public String newBornContent;

	public String tipContent;

	/**
	 * The same week for the section detail screen, whose sections 0 to 6 come in the order of the
	 * panels here.
	 */
	public WeekContent toWeekContent() {
		WeekContent content = new WeekContent();
		content.week = week;
		content.fayuContent = baikeContent;
		content.fayuImage = imageUrl;
		content.guanzhuTitle = hintTitle;
		content.guanzhuContent = hintContent;
		content.mamaBiduTitle = adviceTitle;
		content.mamaBiduContent = adviceContent;
		content.babaBiduTitle = parentingTitle;
		content.babaBiduContent = parentingContent;
		content.zhengzhuangContent = hospitalContent;
		content.yingyangTitle = newBornTitle;
		content.yingyangContent2 = newBornContent;
		content.taijiaoContent = tipContent;
		return content;
	}
}
