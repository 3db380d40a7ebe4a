package net.drarazo.mama.market.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the stage grid: up to three items.
 */
public class NecessaryEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<ItemInfo> items = new ArrayList<ItemInfo>();
}
