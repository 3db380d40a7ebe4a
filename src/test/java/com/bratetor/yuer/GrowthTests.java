package com.bratetor.yuer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetor.api.ApiEndpoints;
import com.bratetor.easy.b.FetchTask;
import com.bratetor.easy.c.ApiDataSource;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.model.LoginUser;
import com.bratetor.mama.store.StoreTests;
import com.bratetor.yuer.data.GrowthDataProvider;
import com.bratetor.yuer.ui.activity.BabyAddActivity;
import com.bratetor.yuer.ui.activity.GrowthAddActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import apistandin.ApiServer;

/**
 * Shared steps of the growth tests: the API stand-in, the demo account logged in the way the login
 * screen stores it, and the growth standards database the start-up copies.
 */
public final class GrowthTests {

    private GrowthTests() {
    }

    /** Fresh state and bus, the API stand-in and the growth database; logs in when asked. */
    public static ApiServer start(boolean login) throws Exception {
        ApiServer server = StoreTests.start();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        new GrowthDataProvider(RuntimeEnvironment.getApplication()).initialize();
        if (login) {
            FetchTask task = new FetchTask(new ApiDataSource(ApiEndpoints.login("13800000000", "123456"), LoginUser.class));
            task.execute();
            StoreTests.await(() -> task.getResult() != null);
            LoginUser user = (LoginUser) task.getResult();
            UserAccount.getInstance(RuntimeEnvironment.getApplication()).saveLogin(user.userId, user.accessToken,
                    user.expiresIn, user.nickname, user.sex, user.birthday, user.thirdUid);
        }
        return server;
    }

    /** Opens the add-baby form from the list's add button, fills it and taps next. */
    public static BabyAddActivity fillNewBaby(Activity list, String name, String birthday) throws Exception {
        ((ViewGroup) list.findViewById(R.id.custom_view_container)).getChildAt(0).performClick();
        BabyAddActivity add = StoreTests.follow(list, BabyAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_birth)).setText(birthday);
        add.findViewById(R.id.tv_male).performClick();
        // The debouncing click listeners take taps again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.yuer_next_btn).performClick();
        return add;
    }

    /** Fills the record form and taps save. */
    public static void fillRecord(GrowthAddActivity form, String date, String height, String weight) {
        ((EditText) form.findViewById(R.id.et_date)).setText(date);
        ((EditText) form.findViewById(R.id.et_height)).setText(height);
        ((EditText) form.findViewById(R.id.et_weight)).setText(weight);
        // The debouncing click listener takes taps again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_header_action).performClick();
    }

    /** Taps the row at the position in the latest dialog's list (menu or baby picker). */
    public static void clickDialogRow(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(android.R.id.list);
        list.performItemClick(null, position, position);
    }

    /** The clickable list row whose first line starts with the text. */
    public static View rowStartingWith(Activity activity, String start) {
        return findRow(StoreTests.layout(activity), start);
    }

    private static View findRow(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String shown(Activity activity) {
        return StoreTests.shownText(activity);
    }
}
