package net.drarazo.mama.market.model;

import java.io.Serializable;

/**
 * One necessary item (for example 吸奶器): picture and title in the stage grid, title, subtitle and
 * footer in the head of its detail list.
 */
public class ItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;

	public String title;

	public String subTitle;

	public String footer;

	public String imageUrl;
}
