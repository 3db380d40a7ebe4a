package android.feiben.view;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the views. destroy() lets go of the
 * context and the items when the screen goes away.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void destroy() {
        context = null;
        items = null;
        notifyDataSetChanged();
    }
}
