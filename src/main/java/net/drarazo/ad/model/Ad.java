package net.drarazo.ad.model;

import java.io.Serializable;

/**
 * One ad of the menu ad list: icon, title, prices and the page it opens.
 */
public class Ad implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title;

	public String iconUrl;

	public String originalPrice;

	public String salePrice;

	public String url;
}
