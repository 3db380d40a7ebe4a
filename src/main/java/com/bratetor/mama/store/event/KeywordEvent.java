/*
 * Carries a keyword that StoreSearchActivity puts in its search box and then searches.
 */
package com.bratetor.mama.store.event;

public class KeywordEvent {
    public String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}
