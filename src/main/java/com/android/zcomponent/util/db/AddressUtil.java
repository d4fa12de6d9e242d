/*
 * Read-only queries on the address database file. Each call opens the file, runs one query and
 * closes it again, so no connection is held between calls. getProvince and getCityByPid return
 * three lists built in the same row order, so index i in each list refers to the same row.
 */
package com.android.zcomponent.util.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区查询。省、市的结果：key 0 为 {名称: id} 的列表，key 1 为名称列表，key 2 为 {id: 名称} 的列表
 */
public class AddressUtil {

	@SuppressWarnings("rawtypes")
	public static Map<Integer, List> getProvince(File file) {
		// Ordered by id, so the three lists line up and stay in a stable order.
		return query(file, "SELECT id, name FROM province ORDER BY id", new String[0]);
	}

	@SuppressWarnings("rawtypes")
	public static Map<Integer, List> getCityByPid(int pid, File file) {
		// pid is the id of the province the cities belong to.
		return query(file, "SELECT id, name FROM city WHERE pid = ? ORDER BY id", new String[] {String.valueOf(pid)});
	}

	/**
	 * Returns area names only; the list is empty when the pid has no areas.
	 */
	public static List<String> getAreaByPid(int pid, File file) {
		List<String> areas = new ArrayList<String>();
		SQLiteDatabase db = open(file);
		try (Cursor cursor = db.rawQuery("SELECT name FROM area WHERE pid = ? ORDER BY id", new String[] {String.valueOf(pid)})) {
			while (cursor.moveToNext()) {
				areas.add(cursor.getString(0));
			}
		} finally {
			db.close();
		}
		return areas;
	}

	/** 城市所属省份的 id，未找到时为 -1 */
	public static int getProvinceIdByCityName(String cityName, File file) {
		SQLiteDatabase db = open(file);
		// A null name becomes the text "null"; if several cities share a name, the first row found
		// is used.
		try (Cursor cursor = db.rawQuery("SELECT pid FROM city WHERE name = ?", new String[] {String.valueOf(cityName)})) {
			return cursor.moveToFirst() ? cursor.getInt(0) : -1;
		} finally {
			db.close();
		}
	}

	@SuppressWarnings("rawtypes")
	private static Map<Integer, List> query(File file, String sql, String[] args) {
		List<Map<String, Integer>> nameToId = new ArrayList<Map<String, Integer>>();
		List<String> names = new ArrayList<String>();
		List<Map<Integer, String>> idToName = new ArrayList<Map<Integer, String>>();
		SQLiteDatabase db = open(file);
		try (Cursor cursor = db.rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				// One single-entry map per row; for example, row (7, "A") adds {A: 7} to key 0,
				// "A" to key 1 and {7: A} to key 2.
				Map<String, Integer> byName = new HashMap<String, Integer>();
				byName.put(cursor.getString(1), cursor.getInt(0));
				nameToId.add(byName);
				names.add(cursor.getString(1));
				Map<Integer, String> byId = new HashMap<Integer, String>();
				byId.put(cursor.getInt(0), cursor.getString(1));
				idToName.add(byId);
			}
		} finally {
			db.close();
		}
		Map<Integer, List> result = new HashMap<Integer, List>();
		result.put(0, nameToId);
		result.put(1, names);
		result.put(2, idToName);
		return result;
	}

	private static SQLiteDatabase open(File file) {
		// Opening a missing file throws SQLiteException rather than creating it.
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
}
