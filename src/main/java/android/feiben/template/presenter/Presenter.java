package android.feiben.template.presenter;

import android.feiben.controller.ControllerListener;
import android.feiben.template.loader.DataLoader;

/**
 * Drives a DataLoader for a view: the view loads through it and reads the result back.
 */
public class Presenter {

    private final DataLoader loader;

    public Presenter(DataLoader loader) {
        this.loader = loader;
    }

    public void setCallback(ControllerListener listener) {
        loader.setListener(listener);
    }

    public void load() {
        loader.load();
    }

    public Object getResult() {
        return loader.getData();
    }

    public void release() {
        loader.release();
    }
}
