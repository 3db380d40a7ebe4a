package net.drarazo.mama.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.drarazo.mama.market.model.CategoryInfo;
import net.drarazo.mama.market.model.NecessaryEntry;
import net.drarazo.mama.market.view.item.NecessaryCategoryItemView;

/**
 * The stage list; one stage is selected (checked) at a time.
 */
public class StageAdapter extends BaseAdapter {

	private final Context context;
	private final List<CategoryInfo> stages;
	private int selectedStage;

	/**
	 * stages is shown as it is, so a load that fills it in place needs only notifyDataSetChanged.
	 */
	public StageAdapter(Context context, List<CategoryInfo> stages) {
		this.context = context;
		this.stages = stages;
	}

	@Override
	public int getCount() {
		return stages.size();
	}

	@Override
	public CategoryInfo getItem(int position) {
		return stages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NecessaryCategoryItemView view = convertView instanceof NecessaryCategoryItemView
				? (NecessaryCategoryItemView) convertView : new NecessaryCategoryItemView(context);
		view.setData(getItem(position), position == selectedStage);
		return view;
	}

	public void setSelectedStage(int position) {
		selectedStage = position;
		notifyDataSetChanged();
	}

	/**
	 * Null while the selection is outside the loaded stages.
	 */
	public CategoryInfo getSelectedStage() {
		return selectedStage >= 0 && selectedStage < stages.size() ? stages.get(selectedStage) : null;
	}

	/**
	 * The rows of the selected stage; null while no loaded stage is selected.
	 */
	public List<NecessaryEntry> getSelectedEntries() {
		CategoryInfo stage = getSelectedStage();
		return stage == null ? null : stage.entries;
	}
}
