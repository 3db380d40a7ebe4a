package android.feiben.controller;

/**
 * Receives a controller's progress. key names the request, e.g. "..._GET_ITEM" or "..._GET_LIST".
 */
public interface ControllerListener {

    void onStart(String key);

    void onSuccess(String key);

    void onFailure(String key, int errorCode, String errorMessage);

    void onComplete(String key);
}
