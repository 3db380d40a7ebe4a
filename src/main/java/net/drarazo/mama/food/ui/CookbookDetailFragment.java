/*
 * Renders a Cookbook read from the "extra_data" argument. onCreate pulls it out, and
 * onActivityCreated calls loadData once the views exist to fill ingredients, steps, tips, source
 * and cover image. joinNames turns an ingredient list into one line, used both on screen and in
 * the text that buildShareContent assembles for ShareUtils.
 */
package net.drarazo.mama.food.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.share.ShareContent;
import android.feiben.template.fragment.BaseFragment;
import android.feiben.util.ResourceUtils;
import android.feiben.util.StringUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.drarazo.mama.R;
import net.drarazo.mama.food.model.Cookbook;
import net.drarazo.mama.food.model.Ingredient;
import net.drarazo.mama.ui.view.ReloadImageView;
import net.drarazo.mama.util.ShareUtils;

public class CookbookDetailFragment extends BaseFragment {

	@InjectView(R.id.cover_image)
	ReloadImageView coverImage;

	@InjectView(R.id.ingredients_layout)
	View ingredientsLayout;
	@InjectView(R.id.ingredients)
	TextView ingredientsView;

	@InjectView(R.id.steps_layout)
	View stepsLayout;
	@InjectView(R.id.steps)
	TextView stepsView;

	@InjectView(R.id.tips_layout)
	View tipsLayout;
	@InjectView(R.id.tips)
	TextView tipsView;

	@InjectView(R.id.source)
	TextView sourceView;

	private Cookbook cookbook;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Without arguments the screen backs out and cookbook stays null. onActivityCreated checks
		// for null before loadData, which also covers arguments that lack "extra_data".
		if (args == null) {
			getActivity().onBackPressed();
		} else {
			cookbook = (Cookbook) args.getSerializable("extra_data");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cookbook_detail_fragment, null);
		
		initViews(inflater, rootView);
		
		return rootView;
	}
	
	@Override
	protected void loadData() {
		// Each section's layout is made visible only when it has content; otherwise it keeps the
		// visibility the layout file gives it.
		if (cookbook.ingredients != null && cookbook.ingredients.size() > 0) {
			ingredientsView.setText(joinNames(cookbook.ingredients));
			setViewsVisibility(View.VISIBLE, ingredientsLayout);
		}
		if (cookbook.steps != null && cookbook.steps.size() > 0) {
			stepsView.setText(joinNames(cookbook.steps));
			setViewsVisibility(View.VISIBLE, stepsLayout);
		}
		if (StringUtils.isNotEmpty(cookbook.tips)) {
			tipsView.setText(cookbook.tips);
			setViewsVisibility(View.VISIBLE, tipsLayout);
		}
		sourceView.setText(cookbook.source);
		coverImage.loadImage(cookbook.imageUrl);
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (cookbook != null) {
			loadData();
		}
	}

	/**
	 * Joins entries with "、" and adds the amount after a space when it is not empty. For example,
	 * names A and B with amounts "2g" and "" give "A 2g、B". An empty list gives "".
	 */
	private String joinNames(List<Ingredient> data) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < data.size(); i++) {
			Ingredient ingredient = data.get(i);
			if (i > 0) {
				buffer.append("、");
			}
			buffer.append(ingredient.name);
			if (StringUtils.isNotEmpty(ingredient.amount)) {
				buffer.append(" ").append(ingredient.amount);
			}
		}
		return buffer.toString();
	}

	protected ShareContent buildShareContent() {
		// Sections go in a fixed order: ingredients, steps, source, tips. Each is a label line
		// followed by its text, with a blank line between sections. Source is always written and
		// the others only when present. For example, ingredients and source alone give "label\nA
		// 2g\n\nlabel\nsource".
		StringBuffer buffer = new StringBuffer();
		if (cookbook.ingredients != null && cookbook.ingredients.size() > 0) {
			if (buffer.length() > 0) {
				buffer.append("\n\n");
			}
			buffer.append(ResourceUtils.getString(getActivity(), R.string.ingredients)).append("\n");
			buffer.append(joinNames(cookbook.ingredients));
		}
		if (cookbook.steps != null && cookbook.steps.size() > 0) {
			if (buffer.length() > 0) {
				buffer.append("\n\n");
			}
			buffer.append(ResourceUtils.getString(getActivity(), R.string.steps)).append("\n");
			buffer.append(joinNames(cookbook.steps));
		}
		buffer.append("\n\n");
		buffer.append(ResourceUtils.getString(getActivity(), R.string.source)).append("\n");
		buffer.append(cookbook.source);

		if (StringUtils.isNotEmpty(cookbook.tips)) {
			buffer.append("\n\n");
			buffer.append(ResourceUtils.getString(getActivity(), R.string.tips)).append("\n");
			buffer.append(cookbook.tips);
		}

		// The share title is the share_cookbook_content string formatted with the cookbook name,
		// and the cover URL becomes the image Uri.
		return ShareUtils.createShareContent(
				ResourceUtils.getFormattedString(getActivity(), R.string.share_cookbook_content, cookbook.name),
				buffer.toString(), null, Uri.parse(cookbook.imageUrl));
	}

	protected String getShareTitle() {
		return "食谱 " + cookbook.name;
	}

}
