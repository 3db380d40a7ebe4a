package net.drarazo.mama.market;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import net.drarazo.mama.market.model.CategoryInfo;

/**
 * The JSON type of an item's detail list: its goods groups.
 */
class NecessaryDetailType extends TypeReference<List<CategoryInfo>> {

	NecessaryDetailType(NecessaryDetailFragment fragment) {
	}
}
