/*
 * Contract for a view that shows empty-data, waiting and network-error states, exposed as a
 * LinearLayout. The showViewDataEmpty overloads differ in whether the messages come as an int or a
 * String, and in whether a drawable id or a MessageData is given. Some take a visibility flag;
 * others take a has-network flag and an isShowError switch with separate error text. dismiss,
 * removeAllViews and setVisibility control the view once it has been shown.
 */
package com.android.zcomponent.common;

import android.widget.LinearLayout;

import com.android.zcomponent.http.api.model.MessageData;

public interface IDataEmpty {

    /**
     * In the two four-argument forms with String text, the first flag is visibility. In the
     * int-text forms, the second flag is network availability.
     */
    void showViewDataEmpty(boolean visible, boolean dataEmpty, int drawableDataEmpty, String strDataEmpty);

    void showViewDataEmpty(boolean visible, boolean dataEmpty, MessageData messageData, String strDataEmpty);

    void showViewDataEmpty(boolean dataEmpty, boolean hasNet, int drawableDataEmpty, int strDataEmpty);

    void showViewDataEmpty(boolean dataEmpty, boolean hasNet, MessageData messageData, int strDataEmpty);

    /**
     * The six-argument forms add isShowError and a separate network-error message, each
     * combination offered with int or String text.
     */
    public void showViewDataEmpty(boolean dataEmpty, boolean hasNet, boolean isShowError, int drawableDataEmpty,
                                  int strDataEmpty, String strNetError);

    public void showViewDataEmpty(boolean dataEmpty, boolean hasNet, boolean isShowError, int drawableDataEmpty,
                                  int strDataEmpty, int strNetError);

    public void showViewDataEmpty(boolean dataEmpty, boolean hasNet, boolean isShowError, int drawableDataEmpty,
                                  String strDataEmpty, String strNetError);

    public void showViewDataEmpty(boolean dataEmpty, boolean hasNet, boolean isShowError, int drawableDataEmpty,
                                  String strDataEmpty, int strNetError);

    void dismiss();

    void showViewWaiting();

    LinearLayout getView();

    void removeAllViews();

    void setVisibility(int flag);

}
