package net.drarazo.mama.huaiyun.model;

import java.io.Serializable;

/**
 * One advice entry of the advice list. week 0 is before pregnancy; any other week is shown as
 * week - 1. The detail text is fetched on first view and then kept here.
 */
public class AdviceData implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;

	public int week;

	public String title;

	/** Marks a recommended entry in the list. */
	public boolean showMark;

	/** Label of the detail screen's button; the button shows only with a url. */
	public String buttonText;

	public String url;

	public AdviceDetail detail;
}
