/*
 * Checks the static time, list, file and shared-preference helpers against fixed inputs, including
 * their null, empty and status-code cases.
 */
package com.android.zcomponent.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilJobsTest {

    @Test
    public void timeConversions() throws Exception {
        // The zone is set first because formatting epoch 0 depends on it: under GMT+8 it prints
        // 08:00.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        assertEquals("2015-03-09", TimeUtil.transformTimeFormat("2015-03-09 08:30:00", TimeUtil.STR_FORMAT_DATE));
        assertEquals("03-09 08:30", TimeUtil.transformTimeFormat("2015-03-09 08:30", TimeUtil.STR_FORMAT_DATE_TIME2,
                TimeUtil.STR_FORMAT_DATE_TIME1));
        // Text that does not fit the pattern yields null rather than an exception.
        assertEquals(null, TimeUtil.transformTimeFormat("09.03.2015", TimeUtil.STR_FORMAT_DATE, TimeUtil.STR_FORMAT_DATE));
        assertEquals("1970-01-01 08:00:00", TimeUtil.transformLongTimeFormat(0L, TimeUtil.STR_FORMAT_DATE_TIME));
        assertEquals(7, TimeUtil.getTimeDiffDays("2012-09-08", "2012-09-15"));
        assertEquals(7, TimeUtil.daysBetween("2012-09-08", "2012-09-15"));
        // Adding one day to 29 February 2012 crosses into March, so the leap day is counted.
        assertEquals("2012-03-01", TimeUtil.getDateAfterCurDay(TimeUtil.STR_FORMAT_DATE, "2012-02-29", 1));
        // a device outside China reads the same dates back
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Under UTC the same date-only results come back, so these conversions do not move the day
        // by the zone offset.
        assertEquals("2015-03-09", TimeUtil.transformTimeFormat("2015-03-09 05:30:00", TimeUtil.STR_FORMAT_DATE));
        assertEquals("2012-03-01", TimeUtil.getDateAfterCurDay(TimeUtil.STR_FORMAT_DATE, "2012-02-29", 1));
    }

    @Test
    public void listConversions() {
        assertEquals(Arrays.asList("a", "b"), ListUtil.arrayToList(new String[] {"a", "b"}));
        // A null array maps to null, not to an empty list.
        assertEquals(null, ListUtil.arrayToList((String[]) null));
        assertEquals(true, ListUtil.isEmpty(new String[0]));
        assertEquals(false, ListUtil.isEmpty(Arrays.asList(1)));
    }

    @Test
    public void fileStatusCodes() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File file = new File(dir, "note.txt");
        // Deleting first means the first File append creates the file, so the next one finds it
        // existing.
        file.delete();
        assertEquals(FileUtil.FILE_UTIL_STATUS_FILENAME_NULL, FileUtil.append2File("", "x"));
        assertEquals(FileUtil.FILE_UTIL_STATUS_CONTENT_NULL, FileUtil.append2File(file.getPath(), ""));
        assertEquals(FileUtil.FILE_UTIL_STATUS_FILEOBJECT_NULL, FileUtil.append2File((File) null, "x"));
        assertEquals(FileUtil.FILE_UTIL_STATUS_SUCCESS, FileUtil.append2File(file, "first"));
        // FILE_EXIST means nothing was written: "second" is absent from the final text.
        assertEquals(FileUtil.FILE_UTIL_STATUS_FILE_EXIST, FileUtil.append2File(file, "second"));
        assertEquals(FileUtil.FILE_UTIL_STATUS_SUCCESS, FileUtil.appendContent2File(file, "+more"));
        // Unlike the File form, the path form appends to an existing file, which gives
        // first+more!.
        assertEquals(FileUtil.FILE_UTIL_STATUS_SUCCESS, FileUtil.append2File(file.getPath(), "!"));
        assertEquals("first+more!", new String(java.nio.file.Files.readAllBytes(file.toPath()), "utf-8"));
    }

    @Test
    public void sharedPreferencesRoundTrip() {
        // Constructed with the application before any of the static calls below.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        Map<String, Object> data = new HashMap<>();
        data.put("token", "t1");
        data.put("mobile", "138");
        SharedPreferencesUtil.setData(data);
        SharedPreferencesUtil.putBoolean("guide", true);
        assertEquals(data, SharedPreferencesUtil.getData(Arrays.asList("token", "mobile")));
        assertEquals(true, SharedPreferencesUtil.getBoolean("guide", false));
        SharedPreferencesUtil.setData(Map.of("count", 3, "remember", true));
        // Non-string values come back as their text, 3 and true; after clear, a missing key reads
        // as an empty string.
        assertEquals("3", SharedPreferencesUtil.get("count"));
        assertEquals("true", SharedPreferencesUtil.get("remember"));
        SharedPreferencesUtil.clear();
        assertEquals("", SharedPreferencesUtil.get("token"));
    }
}
