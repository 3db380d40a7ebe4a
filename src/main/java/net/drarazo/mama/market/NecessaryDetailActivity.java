/*
 * Single-pane screen for one necessary-item detail, shown in a NecessaryDetailFragment. It has two
 * start paths: one with a category name and a full item, one with only an item id.
 */
package net.drarazo.mama.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bratetor.mama.common.ui.activity.BaseSinglePaneActivity;

import net.drarazo.mama.market.model.ItemInfo;

public class NecessaryDetailActivity extends BaseSinglePaneActivity {
    
    public static void start(Context from, String categoryName, ItemInfo item){
        Intent detail = new Intent(from, NecessaryDetailActivity.class);
        // These keys must match the argument keys that NecessaryDetailFragment reads.
        detail.putExtra("extra_title", categoryName);
        detail.putExtra("extra_data", item);
        from.startActivity(detail);
    }
    
    public static void start(Context from, int id){
        Intent detail = new Intent(from, NecessaryDetailActivity.class);
        // No title extra is set here, so a screen started by id has a null title.
        detail.putExtra("extra_id", id);
        from.startActivity(detail);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The title comes only from extra_title, which only the item-based start path sets.
        getTitleBar().setTitle(getIntent().getStringExtra("extra_title"));
        getTitleBar().setBackButtonClickListener((View.OnClickListener) null);
    }

    @Override
    protected Fragment createFragment() {
        return new NecessaryDetailFragment();
    }

}
