/*
 * Filters keywords through a query run off the main thread, and turns the chosen row back into
 * text through the same column name.
 */
package com.talderio.method;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * Suggests the dictionary's keywords that begin with the typed text, one row each, and puts the
 * chosen keyword into the text box.
 */
public class AutoCompleteAdater extends SimpleCursorAdapter {
	private String column;
	private DatabaseHelper dbhelper;

	public AutoCompleteAdater(Context context, int layout, Cursor c, String column, int textViewId) {
		super(context, layout, c, new String[]{column}, new int[]{textViewId}, 0);
		this.column = column;
		dbhelper = new DatabaseHelper(context);
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// Grouping by the column gives each keyword once even when several rows share it. min(_id)
		// supplies the _id column that CursorAdapter needs. Typing 中 binds 中%, which matches both
		// 中国 and 中文.
		String sql = "select min(_id) as _id, " + column + " from dictionary where " + column
				+ " like ? group by " + column;
		return dbhelper.getReadableDatabase().rawQuery(sql, new String[]{constraint + "%"});
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex(column));
	}
}
