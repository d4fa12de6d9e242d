/*
 * A runtime class flag for a title "more" feature. Helper.isEnable returns false for null, true
 * for an unannotated class, and otherwise the annotation's value, so only an explicit
 * @ZTitleMore(false) turns it off.
 */
package com.android.zcomponent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ZTitleMore {
    boolean value() default true;


    static class Helper {
        public static boolean isEnable(Object obj) {
            boolean isEnable;
            if (obj == null) {
                isEnable = false;
            } else {
                Class<?> clazz = obj.getClass();
                // Only the object's own class is checked, because the annotation is not
                // @Inherited.
                if (clazz.isAnnotationPresent(ZTitleMore.class)) {
                    ZTitleMore zTitleMore = clazz.getAnnotation(ZTitleMore.class);
                    isEnable = (zTitleMore == null || zTitleMore.value());
                } else {
                    isEnable = true;
                }
            }
            return isEnable;
        }
    }
}
