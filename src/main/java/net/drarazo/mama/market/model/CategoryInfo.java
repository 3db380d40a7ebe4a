package net.drarazo.mama.market.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group. In the stage list it is a stage (备孕, 孕早期, ...) whose items are in entries;
 * in an item's detail list it is a group of goods.
 */
public class CategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;

	public List<NecessaryEntry> entries = new ArrayList<NecessaryEntry>();

	public List<GoodsInfo> goods = new ArrayList<GoodsInfo>();
}
