package android.feiben.view;

/**
 * An item view that can show a section header text above its content.
 */
public interface HeaderTextHolder {

    void setHeaderText(String text);
}
