/*
 * Two static helpers style an FBRecyclerView. Both add a linear divider in the recycler divider
 * color and size, set the brand color behind the refresh progress, pass the same four progress
 * colors, and leave pull-to-refresh disabled. applyLoadMoreStyle also adds a LoadMoreView footer,
 * while applyCompactStyle adds a grid divider as well.
 */
package com.bratetor.ui.style;

import android.content.Context;
import android.feiben.view.FBRecyclerView;

import com.bratetor.R;
import com.bratetor.ui.view.LoadMoreView;

public class RecyclerStyles {

    public static void applyLoadMoreStyle(Context context, FBRecyclerView recyclerView){
        // The adapter must already be set, since getAdapter() is dereferenced to attach the
        // footer.
        recyclerView.getAdapter().addFooterView(new LoadMoreView(context));

        recyclerView.addLinearDivider(context.getResources().getColor(R.color.recycler_divider),
                context.getResources().getDimensionPixelSize(R.dimen.recycler_divider_size));

        recyclerView.setRefreshProgressBackgroundColor(context.getResources().getColor(R.color.color_brand_pri));

        recyclerView.setRefreshProgressColor(0xE6FFFFFF,0x96FFFFFF,0x64FFFFFF,0x32FFFFFF);

        recyclerView.setRefreshEnabled(false);
    }
    public static void applyCompactStyle(Context context, FBRecyclerView recyclerView){
        recyclerView.addLinearDivider(context.getResources().getColor(R.color.recycler_divider),
                context.getResources().getDimensionPixelSize(R.dimen.recycler_divider_size));
        recyclerView.addGridDivider(context.getResources().getColor(R.color.recycler_divider),
                context.getResources().getDimensionPixelSize(R.dimen.recycler_divider_size));

        recyclerView.setRefreshProgressBackgroundColor(context.getResources().getColor(R.color.color_brand_pri));
        recyclerView.setRefreshProgressColor(0xE6FFFFFF,0x96FFFFFF,0x64FFFFFF,0x32FFFFFF);

        recyclerView.setRefreshEnabled(false);
    }
}
