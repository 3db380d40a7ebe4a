/*
 * Base adapter for an ExpandableListView whose groups are the elements of a list held by
 * reference. Group ids and child ids are simply their positions, and a null list counts as zero
 * groups. The class also implements the view-type provider: bindGroupView redraws a group header
 * through the subclass's getGroupView, using the group's current expanded state read from the list
 * view, and getItemType sorts a row into last child, collapsed group or ordinary child. Subclasses
 * supply the child count, the children and the group views.
 */
package com.bratetor.android.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractExpandableAdapter<T>
        extends BaseExpandableListAdapter
        implements ExpandableViewTypeProvider {
    
    private Context context;
    private ExpandableListView expandableListView;
    private List<T> items;
    
    public AbstractExpandableAdapter(Context context,
                                     ExpandableListView expandableListView,
                                     T[] objects) {
        // Arrays.asList wraps the array rather than copying it, so the group list is fixed-size
        // and writes through to the caller's array.
        this(context, expandableListView, Arrays.asList(objects));
    }
    
    public AbstractExpandableAdapter(Context context,
                                     ExpandableListView expandableListView,
                                     List<T> initialObjects) {
        this.context = context;
        this.expandableListView = expandableListView;
        // The list is stored by reference, so later edits to it by the caller change what the
        // adapter reports.
        this.items = initialObjects;
    }
    
    protected Context getContext() {
        return this.context;
    }
    
    protected List<T> getItems() {
        return this.items;
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    @Override
    public int getGroupCount() {
        return this.items == null ? 0 : this.getItems().size();
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    
    @Override
    public T getGroup(int groupPosition) {
        return getItems().get(groupPosition);
    }
    
    @Override
    public void bindGroupView(View convertView, int groupPosition, int depth) {
        // The parent is passed as null, so getGroupView must handle a null parent when it is
        // reached through this path.
        this.getGroupView(groupPosition,
                          expandableListView.isGroupExpanded(groupPosition),
                          convertView,
                          null);
    }
    
    @Override
    public int getItemType(int groupPosition, int childPosition) {
        // The last-child test runs first. For a group of 3 children, childPosition 2 gives
        // TYPE_LAST_CHILD. For a group with no children, count - 1 is -1, which equals
        // INVALID_POSITION, so its header also gets TYPE_LAST_CHILD. An expanded group's header
        // with INVALID_POSITION falls through to TYPE_CHILD.
        if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            return ExpandableViewTypeProvider.TYPE_LAST_CHILD;
        } else if (childPosition == AbsListView.INVALID_POSITION &&
                !this.expandableListView.isGroupExpanded(groupPosition)) {
            return ExpandableViewTypeProvider.TYPE_GROUP;
        } else {
            return ExpandableViewTypeProvider.TYPE_CHILD;
        }
    }
    
}
