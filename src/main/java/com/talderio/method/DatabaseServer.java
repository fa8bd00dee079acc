package com.talderio.method;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

/**
 * Every method builds a new helper and opens the database again; the db and dbhelper fields keep
 * only the most recent ones. All but findTranslation, whose cursor still needs it, close it again.
 */
public class DatabaseServer {
	public Context mycontext;
    //SQLiteDatabase object, for interect with database
	public SQLiteDatabase db;  
    //DatabaseHelper object, for create a database
	public DatabaseHelper dbhelper;  
	
	public DatabaseServer(Context context){
		mycontext = context;	
	}
	
	//find the translation of the keyword
	public Cursor findTranslation(String keyword) throws IOException{
		dbhelper = new DatabaseHelper(mycontext); //new DatabaseHelper object
		db = dbhelper.getWritableDatabase(); //get SQLiteDatabase object
		String sql="select * from dictionary where keyword = ?";
		// The cursor is returned open, so the caller must close it.
		Cursor cursor = db.rawQuery(sql, new String[]{keyword}); //execute and get the cursor that point to the query data
		return cursor;	
	}
	
	//update the translation of a keyword
	public void updataTranslation(String oldword, String oldtranslation, String new_keyword, String new_translation, String id_num) throws IOException{ //oldword, oldtranslation and id_num locate the data to update
		dbhelper = new DatabaseHelper(mycontext);
		db = dbhelper.getWritableDatabase();

		// A row changes only if keyword, translation and _id all match; if none match, nothing is
		// updated and no error is raised.
		String sql = "update dictionary set translation = ?, keyword=? where keyword=? and translation=? and _id=?"; 
		db.execSQL(sql, new Object[]{new_translation, new_keyword, oldword, oldtranslation, id_num});
		Log.i("XML", sql);
		dbhelper.close();
	}
	
	//insert a new translation to dictionary
	public void insertNewTranslation(String keyword, String translation) throws IOException{
		dbhelper = new DatabaseHelper(mycontext);
		db = dbhelper.getWritableDatabase();
		
		// The values must follow the table's column order, with null given for the first column.
		String sql = "insert into dictionary values (null, ?,?)";
		db.execSQL(sql, new Object[]{keyword, translation});	
		dbhelper.close();
	}
	
	//delete a translation of the corresponding keyword and translation
	public void deleteTranslation(String keyword, String translation, String id_num) throws IOException{
		dbhelper = new DatabaseHelper(mycontext);
		// This local db hides the field, so the field is not updated by this method.
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		
        String sql = "delete from dictionary where keyword=? and translation=? and _id=?";
        db.execSQL(sql, new Object[]{keyword, translation, id_num});
        dbhelper.close();
	}
	
	//find the id of corresponding keyword and translation
	public String findTranslationId(String keyword, String translation) throws IOException{
		// Returned unchanged, as an empty string, when no row matches.
		String id_num = "";
		dbhelper = new DatabaseHelper(mycontext); //new DatabaseHelper object
		db = dbhelper.getWritableDatabase(); //get SQLiteDatabase object
		String sql="select * from dictionary where keyword = ? and translation=?";
		Cursor cursor = db.rawQuery(sql, new String[]{keyword, translation}); //execute and get the cursor that point to the query data
		while (cursor.moveToNext()){
    		int id = cursor.getColumnIndex("_id");
    		id_num = cursor.getString(id);  //the id of the matching entry; the last match wins
		}
		cursor.close();
		dbhelper.close();
		return id_num;	
	}
}
