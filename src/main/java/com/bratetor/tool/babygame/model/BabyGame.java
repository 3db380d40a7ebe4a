/*
 * Data model for one baby game, filled from JSON through fastjson field names and Serializable so
 * it can be carried whole between screens, as when the item listener passes it to the detail
 * screen.
 */
package com.bratetor.tool.babygame.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BabyGame implements Serializable {

	/**
	 * Fixed so a serialized game still reads back after fields change.
	 */
	private static final long serialVersionUID = 793303134259239432L;
	
	@JSONField(name = "id")
	public long id;
	
	/**
	 * Start and end of the suitable age range in months; the list item passes both to
	 * BabyGameAgeFormatter.formatAge to build the age text.
	 */
	@JSONField(name = "monthBegin")
	public int monthBegin;
	
	@JSONField(name = "monthEnd")
	public int monthEnd;
	
	@JSONField(name = "title")
	public String title;
	
	@JSONField(name = "intro")
	public String intro;
	
	@JSONField(name = "purpose")
	public String purpose;
	
	@JSONField(name = "property")
	public String property;
	
	@JSONField(name = "step")
	public String step;
	
	@JSONField(name = "tip")
	public String tip;

}
