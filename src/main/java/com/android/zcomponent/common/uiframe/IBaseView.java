/*
 * Callbacks a presenter invokes on its view: wait dialog, toasts, finishing the activity and
 * pulseHeart.
 */
package com.android.zcomponent.common.uiframe;

public interface IBaseView {
    void dismissWaitDialog();

    void showWaitDialog(int messageId, boolean cancelAble);

    void showWaitDialog(int messageId, boolean cancelAble, int maxTime);

    void showToast(String msg);

    void showToast(int msgId);

    void finishActivity();

    void pulseHeart();
}
