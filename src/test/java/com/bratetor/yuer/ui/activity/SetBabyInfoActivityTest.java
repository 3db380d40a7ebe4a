package com.bratetor.yuer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bratetor.android.device.PrefStore;
import com.bratetor.android.environment.EnvironmentConfig;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.ui.view.actionbar.FBActionBarTextButton;
import com.bratetor.startup.OnboardTestSupport;
import com.bratetor.ui.activity.MainActivity;
import com.bratetor.yuer.R;
import com.bratetor.yuer.holder.DateSelector;

import apistandin.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SetBabyInfoActivityTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds in one day.
     */
    private static final long DAY = 86400000L;

    private SetBabyInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        OnboardTestSupport.resetState();
        UserAccount.getInstance(RuntimeEnvironment.getApplication()).setRole(3);
        // Opened with finishLaunchExtra; the save and skip tests expect MainActivity to start
        // afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBabyInfoActivity.class)
                .putExtra(SetBabyInfoActivity.finishLaunchExtra, true);
        activity = Robolectric.buildActivity(SetBabyInfoActivity.class, intent).setup().get();
        // Lets queued start-up work run before any field is touched.
        OnboardTestSupport.settle();
    }

    /**
     * Today plus the offset, as yyyy-MM-dd in the default time zone: day(-30) is thirty days ago
     * and day(2) is two days ahead.
     */
    private static String day(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offsetDays * DAY));
    }

    private void fill(String name, String birthday, boolean boy) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_birth)).setText(birthday);
        // The boy flag picks the male or the female button, which is stored as "M" or "F".
        OnboardTestSupport.click(activity.findViewById(boy ? R.id.tv_male : R.id.tv_female));
    }

    @Test
    public void typedBabyIsStoredAndMainOpens() throws Exception {
        // Save is disabled on the empty form and becomes enabled once name, birthday and sex are
        // filled.
        assertFalse(activity.findViewById(R.id.save).isEnabled());
        fill("小米粒", day(-30), true);
        assertTrue(activity.findViewById(R.id.save).isEnabled());
        OnboardTestSupport.click(activity.findViewById(R.id.save));

        UserAccount account = UserAccount.getInstance(activity);
        assertEquals("小米粒", account.getBabyName());
        assertEquals("M", account.getBabySex());
        // The stored birthday is formatted back the same way and must equal the typed string.
        assertEquals(day(-30), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(account.getBabyBirthday()));
        assertFalse(account.isBabyInfoMissing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nameMustHaveTwoToTenCharacters() {
        // One character is below the two-character minimum.
        fill("米", day(-30), false);
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        assertEquals("宝宝小名需为2到10个字", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_name)).setText("一二三四五六七八九十一");
        // Eleven characters, one over the maximum of ten, gives the same message.
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        assertEquals("宝宝小名需为2到10个字", ShadowToast.getTextOfLatestToast());
        // Neither bad name was stored.
        assertTrue(UserAccount.getInstance(activity).isBabyInfoMissing());
    }

    @Test
    public void birthdayInTheFutureIsRefused() {
        // Two days ahead is later than today.
        fill("小米粒", day(2), false);
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        assertEquals("出生日期不能晚于今天", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedGestationalAgeIsShownAndStored() throws Exception {
        fill("小米粒", day(-30), false);
        // Reveals the gestational age field, which starts hidden.
        OnboardTestSupport.click(activity.findViewById(R.id.tv_set_yuchanqi));
        View field = activity.findViewById(R.id.et_yuchanqi_setting);
        assertEquals(View.VISIBLE, field.getVisibility());
        // Tapping the field starts the picker activity instead of editing the text in place.
        OnboardTestSupport.click(field);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetBabyTailingActivity.class.getName(), picker.getComponent().getClassName());

        // Posted as the picker's answer: 268 days is 38 weeks (266 days) plus 2 days.
        EventBus.getDefault().post(new DateSelector(268));
        assertEquals("胎龄 38周2天", ((EditText) field).getText().toString());
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        assertEquals(268, UserAccount.getInstance(activity).getBabyTailing());
        // fill was called with boy set to false.
        assertEquals("F", UserAccount.getInstance(activity).getBabySex());
    }

    @Test
    public void nameOnlyEditFromMyKeepsStoredGestationalAge() throws Exception {
        Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(-30));
        // 262 days is 37 weeks (259 days) plus 3 days, which is shown below as 37周3天.
        UserAccount.getInstance(activity).saveBabyInfo(0, "小米粒", "F", birth, 262);
        // Opened without finishLaunchExtra, as an edit of info already stored.
        SetBabyInfoActivity edit = Robolectric.buildActivity(SetBabyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetBabyInfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("胎龄 37周3天", ((EditText) edit.findViewById(R.id.et_yuchanqi_setting)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_name)).setText("小豆子");
        OnboardTestSupport.click(edit.findViewById(R.id.save));
        assertEquals("小豆子", UserAccount.getInstance(edit).getBabyName());
        // Changing only the name keeps the stored 262 days.
        assertEquals(262, UserAccount.getInstance(edit).getBabyTailing());
    }

    @Test
    public void dueDateFarFromBirthdayIsRefused() throws Exception {
        fill("小米粒", day(-30), false);
        OnboardTestSupport.click(activity.findViewById(R.id.tv_set_yuchanqi));
        Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day(-30));

        // Gestation is 280 days minus the gap from birth to due date, as the later case shows (a
        // 20-day gap gives 260). A 200-day gap leaves 80 days, about 11 weeks, which is under the
        // 20-week minimum.
        EventBus.getDefault().post(new DateSelector(new Date(birth.getTime() + 200 * DAY)));
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        assertEquals("预产期与出生日期不符，出生胎龄需在20到46周之间", ShadowToast.getTextOfLatestToast());

        // Born 20 days before the due date: 260 days of gestation.
        EventBus.getDefault().post(new DateSelector(new Date(birth.getTime() + 20 * DAY)));
        OnboardTestSupport.click(activity.findViewById(R.id.save));
        // The second due date replaces the first, and the save goes through.
        assertEquals(260, UserAccount.getInstance(activity).getBabyTailing());
    }

    @Test
    public void loggedInBabyIsAddedOnTheServerOnce() throws Exception {
        // An HTTP server that serves the demo data for this test only.
        ApiServer server = ApiServer.start(0, "stubs/server/data.txt");
        try {
            // Points the app's API calls at this server.
            EnvironmentConfig.setServerUrl(server.baseUrl());
            // Logs in over HTTP outside the app to get a token for saveLogin.
            String login = read(server.baseUrl() + "/api/login.jsp?phone=13800000000&password=123456");
            JSONObject user = JSON.parseObject(login);
            UserAccount account = UserAccount.getInstance(activity);
            account.saveLogin(user.getLongValue("id"), user.getString("accessToken"), user.getLongValue("expiresIn"),
                    user.getString("nickname"), "", "", null);

            fill("小米粒", day(-30), true);
            OnboardTestSupport.click(activity.findViewById(R.id.save));
            // Polls for up to 5 seconds and settles queued work each round, because the upload
            // finishes asynchronously.
            long end = System.currentTimeMillis() + 5000;
            while (!activity.isFinishing() && System.currentTimeMillis() < end) {
                OnboardTestSupport.settle();
            }

            assertTrue(activity.isFinishing());
            assertTrue(account.isBabyInfoSync());
            // A positive id shows that the server assigned one.
            assertTrue(account.getBabyId() > 0);
            String list = read(server.baseUrl() + "/api/baby_list.jsp?token=" + user.getString("accessToken"));
            // If the name is missing, the list body becomes the failure message.
            assertTrue(list, list.contains("小米粒"));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    private static String read(String url) throws Exception {
        java.io.InputStream in = new java.net.URL(url).openStream();
        try {
            // The \A delimiter matches only at the start of the input, so the whole body is one
            // token. An empty body has no token and returns "".
            java.util.Scanner scanner = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            in.close();
        }
    }

    @Test
    public void skipStoresTheSkipFlagAndOpensMain() {
        ViewGroup bar = activity.getFBActionBar();
        // The skip button is found by its type in the action bar.
        View skip = OnboardTestSupport.findByType(bar, FBActionBarTextButton.class);
        assertEquals("跳过", ((TextView) skip).getText().toString());
        skip.performClick();

        // The skip is remembered in preferences under set_baby_info_skip.
        assertTrue(PrefStore.getInstance(activity).getBoolean2("set_baby_info_skip", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
