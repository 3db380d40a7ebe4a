/*
 * Describes how BaseMultiPaneActivity.startIntent shows an intent inside a pane: the fragment
 * class it instantiates with newInstance, the container view id it replaces, and the tag it gives
 * the fragment.
 */
package com.bratetor.mama.common.ui.activity;

/** Pane Information. */
public class PaneInfo {

  final BaseMultiPaneActivity activity;
  private String tag;
  private int containerId;
  private Class fragmentClass;

  public PaneInfo(BaseMultiPaneActivity activity, Class fragmentClass, String tag, int containerId) {
    this.activity = activity;
    this.fragmentClass = fragmentClass;
    this.tag = tag;
    this.containerId = containerId;
  }

  public Class getFragmentClass() {
    return fragmentClass;
  }

  public String getTag() {
    return tag;
  }

  public int getContainerId() {
    return containerId;
  }
}
