package com.bratetor.mama.learn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratetor.mama.common.PregnancyConstants;
import com.bratetor.mama.common.Validatable;
import com.bratetor.mama.common.account.UserAccount;
import com.bratetor.mama.common.util.PackageHelper;
import com.bratetor.mama.common.util.PregnancyDateUtils;
import com.bratetor.mama.store.StoreTests;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.misalia.android.linkrouter.LinkRouter;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Shared steps of the learn tests: the start-up database copy, the stored role and dates, and
 * waiting for the background loads.
 */
public final class LearnTests {

    private LearnTests() {
    }

    /**
     * Runs the start-up copy of the learn databases. Fresco, whose loader needs a native library
     * folder that the test host leaves unset, gets a folder and is started when the application
     * could not start it.
     */
    public static void prepare() {
        Application app = context();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Validatable initializer = (Validatable) LinkRouter.objectForUri("abmm://learn/initialize");
        if (!initializer.isValid()) {
            fail("learn databases were not copied");
        }
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Today at midnight plus the given days. */
    public static Date day(int offset) {
        Calendar calendar = PackageHelper.getCalendar();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return calendar.getTime();
    }

    /** Role 2 with the due date the given days from today and a standard cycle. */
    public static void pregnant(int daysToDueDate) {
        UserAccount account = UserAccount.getInstance(context());
        account.clearPregnancyAndBabyInfo();
        Date due = day(daysToDueDate);
        int cycle = PregnancyConstants.STANDARD_CYCLE_DAYS;
        account.savePregnancyInfo(due, PregnancyDateUtils.getLmpDate(due, cycle), cycle);
        account.setRole(2);
    }

    /** Role 3 with a baby of the given sex born the given days ago. */
    public static void parent(int daysSinceBirth, String sex) {
        UserAccount account = UserAccount.getInstance(context());
        account.clearPregnancyAndBabyInfo();
        account.saveBabyInfo(1L, "小宝", sex, day(-daysSinceBirth), 0);
        account.setRole(3);
    }

    /** Idles the main looper until the check holds, for at most five seconds. */
    public static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String shownText(View view) {
        return StoreTests.shownText(view);
    }
}
