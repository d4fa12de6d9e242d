/*
 * Static helpers for choosing a storage root, appending UTF-8 text to files, checking whether a
 * path exists and deleting files or whole directory trees. The write and check helpers report
 * outcomes as the int status codes declared below. The file-based writers let IOException reach
 * the caller, while the path-based append catches its own errors and maps them to a code. The
 * class keeps no state and cannot be instantiated.
 */
package com.android.zcomponent.util;

import android.os.Environment;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件、数据存储相关
 */
public class FileUtil {
    /**
     * Status codes returned by the write and check methods; 0 means success and each other value
     * names one reason the call did nothing or failed.
     */
    public static final int FILE_UTIL_STATUS_SUCCESS = 0;

    public static final int FILE_UTIL_STATUS_FILE_EXIST = 1;

    public static final int FILE_UTIL_STATUS_FILENAME_NULL = 2;

    public static final int FILE_UTIL_STATUS_CONTENT_NULL = 3;

    public static final int FILE_UTIL_STATUS_FILEOBJECT_NULL = 4;

    public static final int FILE_UTIL_STATUS_FILE_CREATE_FAIL = 5;

    public static final int FILE_UTIL_STATUS_FILE_NOT_EXIST = 8;

    public static final int FILE_UTIL_STATUS_OTHER_EXCEPTION = 10;

    private FileUtil() {
    }

    public static boolean hasSDCard() {
        return (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED));
    }

    /**
     * Returns a directory path that ends in a slash, so callers can append a file name directly.
     * External storage is used only when it reports mounted; otherwise the path is built under the
     * internal data directory.
     */
    public static String getRootFilePath() {
        if (hasSDCard()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/";// filePath:/sdcard/
        } else {
            return Environment.getDataDirectory().getAbsolutePath() + "/data/";
        }
    }

    /**
     * Both arguments are validated before any disk access, so an empty path returns FILENAME_NULL
     * and empty content returns CONTENT_NULL without creating a file. Any I/O failure, such as a
     * missing parent directory, is logged and returned as OTHER_EXCEPTION instead of thrown.
     */
    public static int append2File(String strFilePath, String strContent) {
        int iResult = FILE_UTIL_STATUS_SUCCESS;

        if (StringUtil.isEmptyString(strFilePath)) {
            iResult = FILE_UTIL_STATUS_FILENAME_NULL;
            return iResult;
        }

        if (StringUtil.isEmptyString(strContent)) {
            iResult = FILE_UTIL_STATUS_CONTENT_NULL;
            return iResult;
        }

        try {
            File fileRecord = new File(strFilePath);
            if (!fileRecord.exists()) {
                fileRecord.createNewFile();
            }

            // The true flag opens the file in append mode, so repeated calls add to the end rather
            // than overwrite.
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                    fileRecord, true));
            try {
                out.write(strContent.getBytes("utf-8"));
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            StackTraceElement[] trace = e.getStackTrace();
            for (StackTraceElement ele : trace)
                Log.d("Common_FileUtil", "FileNotFoundException : "
                        + ele.toString());
            iResult = FILE_UTIL_STATUS_OTHER_EXCEPTION;
        } catch (IOException e) {
            StackTraceElement[] trace = e.getStackTrace();
            for (StackTraceElement ele : trace)
                Log.d("Common_FileUtil", "FileNotFoundException : "
                        + ele.toString());
            iResult = FILE_UTIL_STATUS_OTHER_EXCEPTION;
        }

        return iResult;
    }
    
    /**
     * Unlike the path-based append2File, this lets IOException escape to the caller. The finally
     * block still closes the stream when write fails.
     */
    public static int appendContent2File(File fileWriteTo, String strContent) throws
    IOException {
        int iResult = FILE_UTIL_STATUS_SUCCESS;
        if (fileWriteTo == null) {
            iResult = FILE_UTIL_STATUS_FILEOBJECT_NULL;
        } else if (StringUtil.isEmptyString(strContent)) {
            iResult = FILE_UTIL_STATUS_CONTENT_NULL;
        } else {
            // 开启文件输出流，第二个参数代表是否追加
            FileOutputStream out = new FileOutputStream(fileWriteTo,true);
            try {
                out.write(strContent.getBytes("utf-8"));
            } finally {
                out.close();
            }
        }
        return iResult;
    }
    
    
    /**
     * 写入文件内容
     * 该接口会检查文件是否已经存在，如果已经存在不会进行写入操作，返回FILE_UTIL_STATUS_FILE_EXIST
     */
    public static int append2File(File fileWriteTo, String strContent)
        throws IOException {
        // Checks run in order, so a null file wins over empty content. An existing file returns
        // FILE_EXIST and is left untouched, which means only a file that does not yet exist is
        // created and written.
        int iResult = FILE_UTIL_STATUS_SUCCESS;
        if (fileWriteTo == null) {
            iResult = FILE_UTIL_STATUS_FILEOBJECT_NULL;
        } else if (StringUtil.isEmptyString(strContent)) {
            iResult = FILE_UTIL_STATUS_CONTENT_NULL;
        } else if (fileWriteTo.exists()) {
            iResult = FILE_UTIL_STATUS_FILE_EXIST;
        } else {
            appendContent2File(fileWriteTo, strContent);
        }

        return iResult;
    }  

    /**
     * Returns SUCCESS when the path exists and FILE_NOT_EXIST otherwise, including for an empty or
     * null path.
     */
    public static int checkFileExist(String strFilePath) {
        int iResult = FILE_UTIL_STATUS_FILE_NOT_EXIST;
        if(!StringUtil.isEmptyString(strFilePath)){
            File fileCheck = new File(strFilePath);
            if(fileCheck.exists()){
                iResult = FILE_UTIL_STATUS_SUCCESS;
            }
        }
        
        return iResult;
    }

    /**
    *
    * 删除一个文件
    * @param filePathAndName String 文件路径及名称
     */
    public static void delFile(String filePathAndName) {
        // Does nothing for an empty path or a missing file, and the result of delete is ignored,
        // so the caller gets no signal of failure.
        if (!StringUtil.isEmptyString(filePathAndName)) {
            File myDelFile = new File(filePathAndName);
            if (myDelFile != null && myDelFile.exists()) {
                myDelFile.delete();
            }
        }
    }

    /**
     * A single delete succeeds for plain files and empty directories but fails for a non-empty
     * directory. In that case the children are deleted, recursing into subdirectories first, and
     * the delete is retried. An IOException is thrown only if the last attempt fails, and a
     * nonexistent file is a no-op.
     */
    public static void delAllFile(File file) throws IOException {
        if (file.exists()) {
            boolean b = file.delete();
            if (!b) {
                File[] tmpFiles = file.listFiles();
                if (tmpFiles != null) {
                    // A nested call that cannot clear a subdirectory throws at once, leaving the
                    // remaining siblings and this directory in place.
                    for (int i = 0; i <= tmpFiles.length - 1; i++) {
                        if (tmpFiles[i].isDirectory()) {
                            delAllFile(tmpFiles[i]);
                        }
                        tmpFiles[i].delete();
                    }
                }
                b = file.delete();
            }
            if (!b) {
                throw new IOException("无法删除:" + file.getName());
            }
        }
    }
}
