/*
 * Opening the database for writing runs onCreate, and SQLiteOpenHelper calls onCreate only while
 * the file has no version yet. So the table is built and filled once, and later opens only read
 * it.
 */
package com.talderio.method;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The dictionary database: one table, dictionary (_id, keyword, translation), filled from the
 * assets file dictionary.txt (one "keyword<TAB>translation" line a row) when it is first created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "dictionary.db";
	private Context mycontext;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		mycontext = context;
	}

	//create the database, and fill it, unless it is there already
	public void createDataBase() {
		// The connection is closed at once; the call is made only so that the file and table get
		// created.
		getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table dictionary (_id integer primary key, keyword text, translation text)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					mycontext.getAssets().open("dictionary.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit 2 splits at the first tab only, so "a\tb\tc" binds keyword a and
				// translation b\tc.
				db.execSQL("insert into dictionary (keyword, translation) values (?, ?)",
						line.split("\t", 2));
			}
			reader.close();
		} catch (IOException e) {
			// onCreate runs inside the helper's transaction, so throwing here leaves no
			// half-filled table and no version, and the next open tries again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
