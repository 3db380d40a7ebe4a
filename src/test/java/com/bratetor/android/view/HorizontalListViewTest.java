/*
 * Checks HorizontalListView laid out at an exact size of 480 by 100. It checks that children sit
 * side by side, that setSelection scrolls to a child and that a tap reports its position. It also
 * checks that a row whose view type changes gets a view of its own type instead of a recycled one
 * of the other type. Each test measures and lays out by hand with exact specs, so child positions
 * are fixed before the asserts.
 */
package com.bratetor.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    @Test
    public void itemsSitInARowAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Idles the main looper so the activity's start has settled before the list is added.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> weeks = new ArrayList<String>();
        // Forty week labels, more than fit in 480 pixels.
        for (int i = 1; i <= 40; i++) {
            weeks.add("第" + i + "周");
        }
        HorizontalListView list = new HorizontalListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, weeks));
        final int[] clicked = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 100));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);

        // All 40 items become children, including those outside the 480-pixel width.
        assertEquals(40, list.getChildCount());
        View third = list.getChildAt(2);
        // Each child starts where the one before it ends, with no gap between them.
        assertEquals(list.getChildAt(1).getRight(), third.getLeft());

        // Selecting position 2 scrolls until the third child's left edge sits at the scroll x.
        list.setSelection(2);
        assertEquals(third.getLeft(), list.getScrollX());

        // The down and up events are 10 ms apart at x 5, so they count as a tap. The x is in view
        // coordinates, and after the scroll it lands inside the third child, which gives position
        // 2.
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 50, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 50, 0));
        assertEquals(2, clicked[0]);
    }

    @Test
    public void aRowThatChangesTypeGetsAViewOfItsOwnType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> weeks = new ArrayList<String>();
        weeks.add("第1周");
        weeks.add("第2周");
        // Text rows and, for an empty label, a picture row: two view types.
        BaseAdapter adapter = new BaseAdapter() {
            @Override public int getCount() { return weeks.size(); }
            @Override public Object getItem(int position) { return weeks.get(position); }
            @Override public long getItemId(int position) { return position; }
            // Two view types: 1 for an empty label, shown as an ImageView, and 0 otherwise, shown
            // as a TextView.
            @Override public int getViewTypeCount() { return 2; }
            @Override public int getItemViewType(int position) { return weeks.get(position).isEmpty() ? 1 : 0; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                if (getItemViewType(position) == 1) {
                    // Casting convertView to this row's type throws if the list hands back a view
                    // of the other type, so wrong recycling fails the test.
                    return convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                }
                TextView text = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                text.setText(weeks.get(position));
                return text;
            }
        };
        HorizontalListView list = new HorizontalListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 100));
        layOut(list);

        // Inserting an empty label at the front turns row 0 from type 0 to type 1, while the old
        // TextView still sits at that place.
        weeks.add(0, "");
        adapter.notifyDataSetChanged();
        layOut(list);

        // After the second layout the rows are the picture, then the two labels in their order.
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof ImageView);
        assertEquals("第1周", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("第2周", ((TextView) list.getChildAt(2)).getText().toString());
    }

    /**
     * Measures exactly 480 by 100 and lays out at the origin, matching the layout params given to
     * setContentView.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
    }
}
