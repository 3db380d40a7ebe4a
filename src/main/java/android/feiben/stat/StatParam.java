package android.feiben.stat;

/**
 * The value an event is recorded with, e.g. the name of the item clicked.
 */
public class StatParam {

    private final String value;

    public StatParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
