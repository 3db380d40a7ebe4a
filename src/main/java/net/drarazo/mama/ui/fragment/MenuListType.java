package net.drarazo.mama.ui.fragment;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import net.drarazo.ad.model.Ad;

/**
 * The JSON type of the menu configuration: the ads the menu shows.
 */
class MenuListType extends TypeReference<List<Ad>> {

	MenuListType(MenuFragment fragment) {
	}
}
