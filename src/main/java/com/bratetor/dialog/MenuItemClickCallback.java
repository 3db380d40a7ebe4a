/*
 * Receives the tapped menu item and its row index in the list.
 */
package com.bratetor.dialog;

public interface MenuItemClickCallback {
    public void onItemClick(MenuItem item, int index);
}
