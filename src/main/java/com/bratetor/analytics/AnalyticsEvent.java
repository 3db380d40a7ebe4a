/*
 * An immutable event record of a name, optional parameters and an optional category. Each shorter
 * constructor delegates to the three-argument one, passing null for what it lacks. toString builds
 * the text that Analytics logs.
 */
package com.bratetor.analytics;

/**
 * 一条统计事件：名称、参数和类别
 */
public class AnalyticsEvent {

    private final String name;
    private final EventParams params;
    private final EventCategory category;

    public AnalyticsEvent(String name) {
        // The cast picks the EventParams overload, because a bare null would match both the String
        // and the EventParams constructors.
        this(name, (EventParams) null, null);
    }

    public AnalyticsEvent(String name, String label) {
        // A single string becomes the "label" parameter.
        this(name, new EventParams(label), null);
    }

    public AnalyticsEvent(String name, EventParams params) {
        this(name, params, null);
    }

    public AnalyticsEvent(String name, EventParams params, EventCategory category) {
        this.name = name;
        this.params = params;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public EventParams getParams() {
        return params;
    }

    public EventCategory getCategory() {
        return category;
    }

    @Override
    public String toString() {
        // Example: name buy, category ListItem and label x give "buy[ListItem] {label=x}"; missing
        // parts are left out.
        return name + (category == null ? "" : "[" + category + "]") + (params == null ? "" : " " + params);
    }
}
