/*
 * Shows the tools menu and turns taps on its entries into navigation: two entries launch
 * activities through ActivityLauncher, two call the target activity's own static start helper, and
 * one opens a fixed web page titled from a string resource. The private handlers are tied to
 * layout IDs only by their @OnClick annotations, and nothing in this class calls them directly.
 */
package net.drarazo.mama.tool;

import android.feiben.util.ResourceUtils;
import android.feiben.inject.annotation.event.OnClick;
import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.drarazo.mama.R;
import net.drarazo.mama.food.ui.CookbookSectionActivity;
import net.drarazo.mama.food.ui.FoodYiJiHomeActivity;
import net.drarazo.mama.tool.taidong.TaidongActivity;
import net.drarazo.mama.tool.xuexing.XuexingActivity;
import net.drarazo.mama.util.ActivityLauncher;
import net.drarazo.mama.util.NavigationUtils;

public class ToolFragment extends BaseFragment {
    
    @OnClick(R.id.foodFengyunLayout)
    private void onFoodYijiClick(View view){
        ActivityLauncher.start(view.getContext(), FoodYiJiHomeActivity.class);
    }

    @OnClick(R.id.taidongLayout)
    private void onTaidongClick(View view){
        ActivityLauncher.start(view.getContext(), TaidongActivity.class);
    }
    
    @OnClick(R.id.psnLayout)
    private void onXuexingClick(View view){
        XuexingActivity.start(view.getContext());
    }
    
    @OnClick(R.id.recipeLayout)
    private void onYunqiCookbookClick(View view){
        CookbookSectionActivity.start(view.getContext());
    }
    
    @OnClick(R.id.bchaoLayout)
    private void onBchaoClick(View view){
        // The page title is looked up from R.string.b_chao at tap time, and both boolean flags go
        // straight to NavigationUtils.
        NavigationUtils.openWebPage(view.getContext(), ResourceUtils.getString(view.getContext(), R.string.b_chao),
                "http://tools.example/yunqitool/bchao/index.html", true, false);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against the container.
        final View view = inflater.inflate(R.layout.fragment_tool, null);
        initViews(inflater, view);
        return view;
    }

}
