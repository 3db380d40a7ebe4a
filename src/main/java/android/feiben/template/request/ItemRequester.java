package android.feiben.template.request;

import android.feiben.template.loader.DataLoader;
import android.feiben.template.source.ItemSource;

/**
 * Loads one item from an ItemSource; the listener hears key "_GET_ITEM".
 */
public class ItemRequester extends DataLoader {

    public ItemRequester(ItemSource source) {
        super(source);
    }

    public void request() {
        load();
    }

    public Object getResult() {
        return getItem();
    }
}
