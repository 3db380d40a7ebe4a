/*
 * Runs startup data setup in order and reports whether it succeeded. It resolves an object through
 * LinkRouter and calls isValid on it when found, ignoring the result. It then initializes the
 * growth and tool data providers; the first one that fails is tracked as an init_error event and
 * makes the method return false, so the tool provider is skipped when growth fails.
 */
package com.bratetor.startup;

import com.bratetor.MamaApplication;
import com.bratetor.analytics.Analytics;
import com.bratetor.analytics.AnalyticsEvent;
import com.bratetor.analytics.EventParams;
import com.bratetor.mama.common.Validatable;
import com.bratetor.tool.data.DaichanbaoDataProvider;
import com.bratetor.yuer.data.GrowthDataProvider;
import com.misalia.android.linkrouter.LinkRouter;

public class DatabaseInitializer {

    public boolean init() {
        Validatable target = (Validatable) LinkRouter.objectForUri("abmm://learn/initialize");
        if (target != null) {
            target.isValid();
        }

        if (!new GrowthDataProvider(MamaApplication.getInstance()).initialize()) {
            Analytics.track(new AnalyticsEvent("init_error", new EventParams("growth_db")));
            return false;
        }

        if (!new DaichanbaoDataProvider(MamaApplication.getInstance()).initialize()) {
            Analytics.track(new AnalyticsEvent("init_error", new EventParams("tool_db")));
            return false;
        }

        LinkRouter.print();

        return true;
    }

}
