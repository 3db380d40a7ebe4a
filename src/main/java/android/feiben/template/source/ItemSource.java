/*
 * Reads the whole asset file at path as UTF-8 text and hands it to the ItemParser with the
 * configured type; setPath must be called before loading. loadPage reuses loadItem and wraps the
 * result with toPage, so every page number returns the same parsed content.
 */
package android.feiben.template.source;

import android.feiben.template.parser.ItemParser;
import android.feiben.template.request.DataRequest;

import com.bratetor.android.ABApplication;
import com.bratetor.android.model.PageData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Loads one item from an asset file (path set by setPath) through an ItemParser.
 */
public class ItemSource extends DataRequest {

    private final Type type;
    private final ItemParser parser;
    private String path;

    public ItemSource(Type type, ItemParser parser) {
        super(null, null, null);
        this.type = type;
        this.parser = parser;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public Object loadItem() throws Exception {
        // The stream comes from the application instance's assets and is closed in the finally
        // block even when parsing throws.
        InputStream input = ABApplication.getInstance().getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return parser.parse(out.toString("UTF-8"), type);
        } finally {
            input.close();
        }
    }

    @Override
    public PageData loadPage(int pageNumber) throws Exception {
        return toPage(loadItem(), null);
    }
}
