/*
 * Holds one menu entry: a title, an optional drawable resource id for its icon, and a numeric id.
 * iconRes and title are package-visible so MenuItemView can read them, and constructors that omit
 * id or icon leave those at zero.
 */
package com.bratetor.dialog;

public class MenuItem {

    private long id;
    int iconRes;
    String title;

    public MenuItem(String title) {
        this.title = title;
    }

    public MenuItem(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public MenuItem(long id, int iconRes, String title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
