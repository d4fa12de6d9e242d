/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), which no registry serves: the listener of
 * a sign-in or share request.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
