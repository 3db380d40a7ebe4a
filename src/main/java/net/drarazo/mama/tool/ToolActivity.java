/*
 * Plugs ToolFragment into the shared single-pane activity shell as its only content.
 */
package net.drarazo.mama.tool;

import android.support.v4.app.Fragment;

import net.drarazo.mama.ui.activity.BaseSinglePaneActivity;

public class ToolActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new ToolFragment();
    }

}
