/*
 * Base class for fragments whose layout holds a GridView with id grid_view. initViews looks the
 * grid up, and getGridView exposes it to subclasses.
 */
package net.drarazo.mama.ui.fragment;

import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import net.drarazo.mama.R;

public abstract class BaseGridFragment extends BaseFragment {

    private GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(LayoutInflater inflater, View v) {
        super.initViews(inflater, v);
        // Null until initViews runs, and stays null if the subclass layout has no grid_view.
        this.gridView = (GridView)v.findViewById(R.id.grid_view);
    }

    public GridView getGridView() {
        return this.gridView;
    }
    
    @Override
    public View[] getTargetViews() {
        return new View[]{this.gridView};
    }
}
