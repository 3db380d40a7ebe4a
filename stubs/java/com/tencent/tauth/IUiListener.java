// Stand-in for the QQ connect SDK (com.tencent.tauth): the listener of a QQ request.
package com.tencent.tauth;

/**
 * Receives the result of a QQ sign-in or API request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
