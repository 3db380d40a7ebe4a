package com.bratetor.mama.learn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.view.ListBackedAdapter;
import com.bratetor.mama.learn.ui.view.WeekHintDateItemView;

import java.util.List;

/**
 * Adapter of week hint date list.
 */
public class WeekDateAdapter extends ListBackedAdapter<Object> {

  /** The selected week. */
  private int selectedWeek;
  /** The current pregnancy week. */
  private int currentWeek = -1;

  /**
   * Constructor.
   *
   * @param context  the context.
   * @param data     the data list.
   */
  public WeekDateAdapter(Context context, List<Object> data) {
    super(context, data);
  }

  @Override
  public int getCount() {
    // Always 41 positions, 0 to 40, whatever the backing list holds. WeekHintFragment passes null
    // as data.
    return 41;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is not reused, so every call builds a new item view with the selected and
    // current week.
    WeekHintDateItemView itemView = new WeekHintDateItemView(getContext());
    itemView.setData(position, selectedWeek, currentWeek);
    return itemView;
  }

  /**
   * Set the current pregnancy week.
   *
   * @param week  the week.
   */
  public void setCurrentWeek(int week) {
    // Until this is called currentWeek stays -1, so no position counts as the current week;
    // selectedWeek starts at 0.
    currentWeek = week;
  }

  /**
   * Get the index of the current pregnancy week.
   *
   * @return  the current pregnancy week, -1 if not set.
   */
  public int getCurrentWeek() {
    return currentWeek;
  }

  /**
   * Set the index of the selected week.
   *
   * @param index  the index of the selected week.
   */
  public void setSelectedWeek(int index) {
    selectedWeek = index;
  }

  /**
   * Get the index of the selected week.
   *
   * @return  the index of the selected week.
   */
  public int getSelectedWeek() {
    return selectedWeek;
  }

}
