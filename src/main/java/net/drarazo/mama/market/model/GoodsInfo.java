package net.drarazo.mama.market.model;

import java.io.Serializable;

/**
 * One goods of an item's detail list; badge marks a recommended one.
 */
public class GoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;

	public String subtitle;

	public String imageUrl;

	public boolean badge;
}
