/*
 * Shows a dialog near the top of the screen that lists babies by name and colours the one whose id
 * matches the checked id. setBabies has to come before the dialog is first shown, because onCreate
 * hands the list and checked id to the adapter. A tapped baby is reported through
 * OnBabySelectedListener by SelectBabyClickListener, which reads the package-private fields below.
 */
package com.bratetor.yuer.dialog;

import android.app.Dialog;
import android.content.Context;
import com.bratetor.easy.adapter.ExtraDataAware;
import com.bratetor.easy.adapter.TemplateItemView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.R;
import com.bratetor.android.util.collection.CacheTypeMaps;
import com.bratetor.android.device.DensityUtils;
import com.bratetor.easy.adapter.EasyAdapter;
import com.bratetor.yuer.model.Baby;

import java.util.List;
import java.util.Map;

/**
 * 选择宝宝
 */
public class SelectBabyDialog extends Dialog {

    /**
     * When this is null, a tap only dismisses the dialog.
     */
    OnBabySelectedListener listener;

    /**
     * This is the same list the adapter shows, so click positions map straight into it.
     */
    List<Baby> babies;

    private ListView listView;

    private EasyAdapter<Baby> adapter;

    /**
     * Id of the baby shown in the theme colour.
     */
    private long checkedId;

    public SelectBabyDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With TOP gravity, y is the offset from the top of the screen, taken from a dimension
        // resource.
        wmlp.y = getContext().getResources().getDimensionPixelSize(R.dimen.select_pop_margin_top);
        // Applies the changed attributes to the window.
        onWindowAttributesChanged(wmlp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_growth_board);
        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new SelectBabyClickListener(this));
        adapter = new EasyAdapter<Baby>(getContext(), babies, SelectBabyItemView.class);
        Map<String, Object> extraData2 = CacheTypeMaps.newMap();
        // checkedId is boxed to a Long here, and SelectBabyItemView casts it back to Long.
        extraData2.put("checked_id", checkedId);
        adapter.setExtraData(extraData2);
        listView.setAdapter(adapter);
    }

    /**
     * Both values are read in onCreate, so call this before the dialog is first shown.
     */
    public void setBabies(List<Baby> babies, long id) {
        this.babies = babies;
        this.checkedId = id;
    }

    public void setOnBabySelectedListener(OnBabySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Row view with one centred, single-line TextView padded by 12dp on all sides; its colour
     * marks the checked baby.
     */
    public static class SelectBabyItemView extends TemplateItemView<Baby> implements ExtraDataAware {

        private TextView nameView;

        private Map<String, Object> extraData;

        public SelectBabyItemView(Context context) {
            super(context);
            nameView = new TextView(getContext());
            nameView.setGravity(Gravity.CENTER);
            nameView.setSingleLine(true);
            int p = DensityUtils.dp2px(getContext(), 12F);
            nameView.setPadding(p, p, p, p);
            addView(nameView);
        }

        @Override
        public void setData(Baby baby, int i) {
            nameView.setText(baby.babyName);
            // Needs "checked_id" in the extra data as a Long, because the value is cast and
            // unboxed. Example: checked id 7 and baby id 7 give the theme colour; baby id 8 gives
            // the normal text colour.
            if (baby.babyId == ((Long) extraData.get("checked_id"))) {
                nameView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                nameView.setTextColor(getResources().getColor(R.color.text_color));
            }
        }

        @Override
        public void setExtraData(Map<String, Object> map) {
            this.extraData = map;
        }
    }
}
