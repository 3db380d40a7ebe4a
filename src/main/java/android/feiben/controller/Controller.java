package android.feiben.controller;

/**
 * Loads data for a view and reports each request to its listener, on the main thread.
 */
public abstract class Controller {

    private ControllerListener listener;

    public void setListener(ControllerListener listener) {
        this.listener = listener;
    }

    public ControllerListener getListener() {
        return listener;
    }

    protected void notifyStart(String key) {
        if (listener != null) {
            listener.onStart(key);
        }
    }

    protected void notifySuccess(String key) {
        if (listener != null) {
            listener.onSuccess(key);
        }
    }

    protected void notifyFailure(String key, int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onFailure(key, errorCode, errorMessage);
        }
    }

    protected void notifyComplete(String key) {
        if (listener != null) {
            listener.onComplete(key);
        }
    }

    /**
     * Drops the listener, so results that arrive later reach no one.
     */
    public void destroy() {
        listener = null;
    }
}
