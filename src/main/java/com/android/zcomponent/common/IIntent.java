/*
 * Navigation contract: start an activity by class, optionally with a Bundle, for a result, or
 * while finishing the caller. It can also check which class started the current one, and start
 * from an Intent through startActivityBottom.
 */
package com.android.zcomponent.common;

import android.content.Intent;
import android.os.Bundle;

public interface IIntent {

    void intentToActivity(Bundle bd, Class<?> cls);

    void intentToActivity(Class<?> cls);

    void intentToActivityForResult(Bundle bd, Class<?> cls);

    void intentToActivityForResult(Class<?> cls);

    boolean isIntentFrom(Class<?> cls);

    void intentToActivity(Bundle bd, Class<?> cls, boolean isFinish);

    void intentToActivity(Class<?> cls, boolean isFinish);

    void startActivityBottom(Intent intent);
}
