package android.feiben.template.callback;

import android.feiben.controller.ControllerListener;

/**
 * A listener that ignores every report, for a loader whose results are read elsewhere.
 */
public class ViewCallback implements ControllerListener {

    @Override
    public void onStart(String key) {
    }

    @Override
    public void onSuccess(String key) {
    }

    @Override
    public void onFailure(String key, int errorCode, String errorMessage) {
    }

    @Override
    public void onComplete(String key) {
    }
}
