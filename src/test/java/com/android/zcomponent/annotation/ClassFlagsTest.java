/*
 * Checks the annotation helpers on three nested classes. An unmarked class and one carrying each
 * annotation at its defaults both read as enabled, while an explicit false turns each flag off.
 * ZMainActivity reads true only on the marked class, and a null object reads false for it and for
 * the ZNetNotify and ZTitleMore helpers.
 */
package com.android.zcomponent.annotation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassFlagsTest {

    static class Plain {
    }

    @ZSwipeBack
    @ZNetNotify
    @ZTitleMore
    @ZMainActivity
    static class Marked {
    }

    @ZSwipeBack(Enable = false)
    @ZNetNotify(false)
    @ZTitleMore(false)
    static class Disabled {
    }

    @Test
    public void flagsAreOnUnlessMarkedFalse() {
        for (Object obj : new Object[] {new Plain(), new Marked()}) {
            assertTrue(ZSwipeBack.Helper.isEnable(obj));
            assertTrue(ZNetNotify.Helper.isEnable(obj));
            assertTrue(ZTitleMore.Helper.isEnable(obj));
        }
        Disabled disabled = new Disabled();
        assertFalse(ZSwipeBack.Helper.isEnable(disabled));
        assertFalse(ZNetNotify.Helper.isEnable(disabled));
        assertFalse(ZTitleMore.Helper.isEnable(disabled));
    }

    @Test
    public void mainActivityOnlyWhereMarked() {
        assertTrue(ZMainActivity.Helper.isMainActivity(new Marked()));
        assertFalse(ZMainActivity.Helper.isMainActivity(new Plain()));
        assertFalse(ZMainActivity.Helper.isMainActivity(null));
        assertFalse(ZNetNotify.Helper.isEnable(null));
        assertFalse(ZTitleMore.Helper.isEnable(null));
    }
}
