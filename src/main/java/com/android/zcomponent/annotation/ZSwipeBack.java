/*
 * A runtime class flag for swipe-back behaviour. Helper.isEnable returns the annotation's Enable
 * element, or true when the class is not annotated. Unlike the other helpers it has no null check:
 * a null argument throws NullPointerException at getClass.
 */
package com.android.zcomponent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ZSwipeBack {

    boolean Enable() default true;

    static class Helper {
        public static boolean isEnable(Object obj) {
            boolean isEnable;
            Class<?> clazz = obj.getClass();
            if (clazz.isAnnotationPresent(ZSwipeBack.class)) {
                ZSwipeBack zSwipeBack = clazz.getAnnotation(ZSwipeBack.class);
                isEnable = zSwipeBack.Enable();
            } else {
                isEnable = true;
            }

            return isEnable;
        }
    }
}
