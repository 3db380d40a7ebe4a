/*
 * Helpers for the food screens: startDetail opens the detail screen with the extras that screen
 * reads, and bindStage shows a stage code as label text plus a left icon.
 */
package com.bratetor.tool.foodyiji.util;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bratetor.android.device.StringResources;
import com.bratetor.mama.R;
import com.bratetor.tool.foodyiji.model.FoodInfo;
import com.bratetor.tool.foodyiji.ui.FoodYiJiDetailActivity;

public final class FoodYiJiUtils {

    private FoodYiJiUtils() {
        super();
    }

    /**
     * The extra_title and extra_id keys match what the detail activity and its fragment read.
     */
    public static void startDetail(Context context, String title, int id) {
        Intent detailIntent = new Intent(context, FoodYiJiDetailActivity.class);
        detailIntent.putExtra("extra_title", title);
        detailIntent.putExtra("extra_id", id);
        context.startActivity(detailIntent);
    }

    public static String getStageText(int stage) {
        String text = "";

        // Only the three FoodInfo stage codes have text; any other code keeps the empty string.
        switch (stage) {
            case FoodInfo.STAGE_PREGNANCY:
                text = StringResources.getString(null, R.string.yijitxt);
                break;

            case FoodInfo.STAGE_POSTPARTUM:
                text = StringResources.getString(null, R.string.yuezitxt);
                break;

            case FoodInfo.STAGE_BREASTFEEDING:
                text = StringResources.getString(null, R.string.burutxt);
                break;
        }

        return text;
    }

    public static int getStageIcon(int stage) {
        // Codes 0 and 1 have their own icons; every other code, 2 or unknown, gets yiji_ji.
        return stage == FoodInfo.STAGE_PREGNANCY
               ? R.drawable.yijijin
               : stage == FoodInfo.STAGE_POSTPARTUM ? R.drawable.rectangle : R.drawable.yiji_ji;
    }

    public static void bindStage(TextView view, int stage) {
        // For example, stage 7 gets the text "。" alone with the yiji_ji icon.
        view.setText(getStageText(stage) + "。");
        view.setCompoundDrawablesWithIntrinsicBounds(getStageIcon(stage), 0, 0, 0);
    }
}
