/*
 * Holds an event name and its StatParam in final fields; StatAgent.onEvent reads both through the
 * getters to build its log line.
 */
package android.feiben.stat;

/**
 * A named usage event with its parameter.
 */
public class StatEvent {

    private final String name;
    private final StatParam param;

    public StatEvent(String name, StatParam param) {
        this.name = name;
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public StatParam getParam() {
        return param;
    }
}
