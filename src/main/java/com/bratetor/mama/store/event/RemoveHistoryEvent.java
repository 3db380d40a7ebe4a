/*
 * An event with no data; on receipt StoreSearchActivity refreshes its search history list.
 */
package com.bratetor.mama.store.event;

public class RemoveHistoryEvent {
}
