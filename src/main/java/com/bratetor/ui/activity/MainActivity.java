/*
 * Home screen: a tab host with four tabs (learn, tool, store and my), each an activity started by
 * intent. setupTabs builds the tab views into tabViews. onTabChanged maps the host's tab id back
 * to an index so highlightTab can recolor the tabs and swap their icons. An "exit_app" value in
 * the application cache makes the activity finish, whether it is created or brought back with a
 * new intent. The activity is subscribed to EventBus from onCreate to onDestroy: a role change
 * rebuilds the tabs, and login expiry logs out and opens login.
 */
package com.bratetor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindColor;

import com.bratetor.MamaApplication;
import com.bratetor.R;
import com.bratetor.android.device.StringUtils;
import com.bratetor.easy.event.ErrorEvent;
import com.bratetor.event.IntChange;
import com.bratetor.helper.ActivityLauncher;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.activity.BaseTabActivity;
import com.bratetor.startup.DoubleClickGuard;
import com.misalia.android.easyupdate.UpdateChecker;
import com.misalia.android.linkrouter.annotation.Link;
import com.umeng.fb.FeedbackAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

@Link("abmm://home")
public class MainActivity extends BaseTabActivity implements TabHost.OnTabChangeListener {

    public static final String EXTRA_EXIT = "extra_exit";

    private static final String TAB_HOME = "home";
    private static final String TAB_TOOL = "tool";
    private static final String TAB_SHOP = "shop";
    private static final String TAB_MY = "my";

    /**
     * Same order in which setupTabs adds the tabs, so an index here is also an index into
     * tabViews.
     */
    private static final String[] TAB_TAGS = {TAB_HOME, TAB_TOOL, TAB_SHOP, TAB_MY};

    private ArrayList<View> tabViews;
    private int currentTab;

    private DoubleClickGuard exitGuard;

    @BindColor(2131296278) int mNaviTextPressedColor;

    public static void launch(Context context) {
        // Removed first, so a stale exit flag does not make the new instance finish at once in
        // onCreate or onNewIntent.
        MamaApplication.getInstance().removeCache("exit_app");
        ActivityLauncher.start(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean flag = (Boolean) MamaApplication.getInstance().getCache("exit_app");
        // The flag is removed before finishing, so it acts once. The rest of onCreate still runs
        // and registers with EventBus, which onDestroy undoes.
        if (flag != null && flag.booleanValue()) {
            MamaApplication.getInstance().removeCache("exit_app");
            finish();
        }

        exitGuard = new DoubleClickGuard();
        EventBus.getDefault().register(this);
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();

        // check update
        checkForUpdates();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the one that brought the
        // activity forward.
        setIntent(intent);

        Boolean flag = (Boolean) MamaApplication.getInstance().getCache("exit_app");
        if (flag != null && flag.booleanValue()) {
            MamaApplication.getInstance().removeCache("exit_app");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130903042;
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        setupTabs();
    }

    private void setupTabs() {
        tabViews = new ArrayList<>();
        addTab(TAB_HOME, getString(2131100044), 2130837651, new Intent(this, LearnActivity.class));
        addTab(TAB_TOOL, getString(2131100047), 2130837657, new Intent(this, ToolActivity.class));
        addTab(TAB_SHOP, getString(2131100046), 2130837655, new Intent(this, StoreActivity.class));
        addTab(TAB_MY, getString(2131100045), 2130837653, new Intent(this, MyActivity.class));

        getTabHost().setOnTabChangedListener(this);
        highlightTab(0);
    }

    private void addTab(String tag, String title, int iconRes, Intent content) {
        // inflate tab view
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(2130903139, getTabWidget(), false);
        v.setTag(tag);

        // Weight 1 on each tab spreads the four tabs evenly across the bar.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        v.setLayoutParams(layoutParams);

        final TextView textView = (TextView) v.findViewById(R.id.tvTabText);
        textView.setText(title);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        tabViews.add(v);

        // add tab to tabhost
        TabHost.TabSpec spec = getTabHost().newTabSpec(tag + System.currentTimeMillis());
        spec.setIndicator(v);
        spec.setContent(content);
        getTabHost().addTab(spec);
    }

    private void highlightTab(int tabIndex) {
        currentTab = tabIndex;
        // Every tab is redrawn. The selected one gets the pressed color and its highlighted icon,
        // and the others get the normal color list and the plain icons that addTab set.
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            TextView text = (TextView) view.findViewById(R.id.tvTabText);
            String tabTag = (String) view.getTag();
            if (i == tabIndex) {
                text.setTextColor(mNaviTextPressedColor);

                if (StringUtils.isEqual(tabTag, TAB_HOME)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837652, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_TOOL)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837658, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_SHOP)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837656, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_MY)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837654, 0, 0);
                }
            } else {
                text.setTextColor(getResources().getColorStateList(2131296301));

                if (StringUtils.isEqual(tabTag, TAB_HOME)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837651, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_TOOL)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837657, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_SHOP)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837655, 0, 0);
                } else if (StringUtils.isEqual(tabTag, TAB_MY)) {
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 2130837653, 0, 0);
                }
            }
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Example: an id of "tool" followed by a timestamp matches the second tag, so index 1 is
        // highlighted.
        int index = indexOfTab(tabId);
        highlightTab(index);
    }

    private int indexOfTab(String tab) {
        for (int i = 0; i < TAB_TAGS.length; i++) {
            // Tags are tried in order, ignoring case; an id matching none falls back to the first
            // tab.
            if (StringUtils.startsWithIgnoreCase(tab, TAB_TAGS[i])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the first press only arms the guard. A second press counted as
        // repeated opens the home screen and finishes.
        if(exitGuard.isRepeatedClick()) {
            ActivityLauncher.startHome(this);
            finish();
        }
    }

    @Subscribe
    public void onRoleChangeEvent(IntChange event) {
    	// Rebuilding also resets tabViews and highlights the first tab; the role decides which
    	// fragment LearnActivity shows.
    	getTabHost().clearAllTabs();
    	setupTabs();
    }

    @Subscribe
    public void onLoginExpiresEvent(ErrorEvent event) {
        // Logs out before opening login; this activity is not finished.
        UserAccount.getInstance(this).logout();
        LoginActivity.launch(this);
    }

    private void checkForUpdates() {
        UpdateChecker.check(this);
    }
}
