/*
 * A runtime-visible marker for classes that are main pages. Helper.isMainActivity returns true
 * only when the object's own runtime class carries it, and false for null. isAnnotationPresent
 * does not find it on a subclass, because the annotation is not @Inherited.
 */
package com.android.zcomponent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解主页面：申明主页面
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ZMainActivity {
    static class Helper {
        public static boolean isMainActivity(Object objActivity) {
            boolean isMain;
            if (objActivity == null) {
                isMain = false;
            } else {
                Class<?> clazz = objActivity.getClass();
                isMain = clazz.isAnnotationPresent(ZMainActivity.class);
            }
            return isMain;
        }
    }
}
