/*
 * Copies the province, city and area database into the app's database directory on first use, by
 * running the SQL script from a raw resource. Later calls find the file and return it without
 * rebuilding.
 */
package com.android.zcomponent.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.component.zcomponent.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区数据库：首次打开时由原始资源 china_province_city_zone（建表与数据的 SQL）建成
 */
public class AddressDBManager {
	private static final String DB_NAME = "china_province_city_zone.db";
	private final Context mContext;

	public AddressDBManager(Context context) {
		mContext = context;
	}

	public File openDatabase() {
		File file = mContext.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			// Built under a temporary name and renamed only when done, so a half-built database
			// never sits at the final path; a stale temp is deleted first.
			File temp = new File(file.getPath() + ".tmp");
			temp.delete();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(temp, null);
			try {
				db.beginTransaction();
				// Statements are split where ";" ends a line, so each statement in the script must
				// end that way.
				for (String statement : readScript().split(";\\s*\n")) {
					if (statement.trim().length() > 0) {
						db.execSQL(statement);
					}
				}
				// All statements commit together; any failure rolls them all back.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				db.close();
			}
			temp.renameTo(file);
		}
		return file;
	}

	private String readScript() {
		try (InputStream in = mContext.getResources().openRawResource(R.raw.china_province_city_zone)) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
