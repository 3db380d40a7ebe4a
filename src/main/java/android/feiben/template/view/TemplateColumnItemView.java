package android.feiben.template.view;

import android.content.Context;

import com.bratetor.easy.adapter.TemplateItemView;

import java.util.Collections;
import java.util.List;

/**
 * A row of a multi-column list; it gets the items of its row (null past the last item).
 */
public abstract class TemplateColumnItemView<T> extends TemplateItemView<T> {

    public TemplateColumnItemView(Context context) {
        super(context);
    }

    public abstract void setData(int row, List<T> rowItems);

    /**
     * A single item fills a row of one.
     */
    @Override
    public void setData(T data, int position) {
        setData(position, Collections.singletonList(data));
    }
}
