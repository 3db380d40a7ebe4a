/*
 * Lets a list classify expandable rows as group, child or last child, using the three constants,
 * and redraw a group header in place.
 */
package com.bratetor.android.view;

import android.view.View;

public interface ExpandableViewTypeProvider {


    int TYPE_GROUP                      = 0;

    int TYPE_CHILD                      = 1;
    
    int TYPE_LAST_CHILD                 = 2;
    
    public int getItemType(int groupPosition, int childPosition);
    
    public void bindGroupView(View convertView, int groupPosition, int depth);

}
