/*
 * Keeps a user word list of keyword and translation pairs in two stores: a private file,
 * dictionary.txt, with one record per line, and a database reached through DatabaseServer.
 * readFile loads the file into the shared allDataList, which getKeywordList, getTranslation and
 * getTranslationId scan; writeFile appends a line, while replaceFileData and removeFileData
 * rewrite the whole file. Picking a keyword from the drop-down loads its translation and id into
 * the selected fields and switches the buttons from add to update and remove, and those two
 * actions work only on that picked record. After each action the keyword list is reloaded, the
 * form is cleared and add is enabled again.
 */
package com.talderio.cn2jp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talderio.method.DatabaseServer;
import com.talderio.method.NewImageButton;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class NewWordsNote extends Activity
{
	/**
	 * Shared scratch list that readFile refills on every call; each reader calls readFile first,
	 * so it shows the file as of the last read, including the buffer's trailing element.
	 */
	private ArrayList<String> allDataList=new ArrayList<String>();
	private AutoCompleteTextView keywordTextView;
	private EditText translationEditText;
	/**
	 * One keyword per allDataList element, in file order, used as the drop-down's data.
	 */
	private String[] keywordList;
	private String selectedKeyword;
	private String selectedTranslation;
	/**
	 * selectedKeyword, selectedTranslation and selectedId hold the record picked from the dropdown;
	 * update and remove match a file line against exactly these three values.
	 */
	private String selectedId;
	/**
	 * Result of getTranslation; an empty string when no line has the keyword.
	 */
	private String translation_onText;
	/**
	 * Set by getTranslationId, by the add action and on a drop-down pick; replaceFileData writes
	 * it as the id of the updated line.
	 */
	private String id_num;
	private AutoCompleteTextView auto;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wordlist_page);

		NewImageButton addDataConfig = new NewImageButton(this, R.drawable.add,R.string.add_new_text);
		NewImageButton updateDataConfig = new NewImageButton(this, R.drawable.uploader,R.string.update_new_text);
		NewImageButton removeDataConfig = new NewImageButton(this, R.drawable.delete,R.string.remove_new_text);

		LinearLayout llbtDataConfig = (LinearLayout) findViewById(R.id.custom_button);

		llbtDataConfig.addView(addDataConfig);
		llbtDataConfig.addView(updateDataConfig);
		llbtDataConfig.addView(removeDataConfig);

		// At start only add is usable, because update and remove need a record picked from the
		// drop-down.
		addDataConfig.setEnabled(true);
		updateDataConfig.setEnabled(false);
		removeDataConfig.setEnabled(false);
		
		translationEditText=(EditText)findViewById(R.id.wordlisTranslationtEdit);

        keywordTextView=(AutoCompleteTextView)findViewById(R.id.WordListTextView);
        getKeywordList();
        keywordTextView.setOnItemClickListener(new OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,
        	    					int position, long id) {
        		// After a drop-down click the field already holds the chosen keyword, so it is
        		// read from the field, not from the item at position.
        		String keyword=keywordTextView.getText().toString();
        		getTranslation(keyword);
        		translationEditText.setText(translation_onText);
        		id_num=getTranslationId(keyword,translation_onText);
        		selectedKeyword=keyword;
        		selectedTranslation=translation_onText;
        		selectedId=id_num;
                addDataConfig.setEnabled(false);
                updateDataConfig.setEnabled(true);
                removeDataConfig.setEnabled(true);
        	}
        });
		addDataConfig.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String keyword=keywordTextView.getText().toString();
				String translation=translationEditText.getText().toString();
				// Fills translation_onText with the stored translation of the last line that has
				// this keyword, for the duplicate check below.
				getTranslation(keyword);
				// An existing keyword and translation pair is only reported, not added again.
				if(!translation.isEmpty()&&translation.equals(translation_onText))
				{
					Toast.makeText(NewWordsNote.this, "此单词已经存在", Toast.LENGTH_SHORT).show();
				}
				else if(!keyword.isEmpty()&&!translation.isEmpty())
				{
					try{
					DatabaseServer dbserver=new DatabaseServer(NewWordsNote.this);
					dbserver.insertNewTranslation(keyword, translation);
					// The file record is written only once the database has given the new id.
					id_num =dbserver.findTranslationId(keyword,translation);
					writeFile(keyword,translation,id_num);
					}catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(NewWordsNote.this, "写入失败", Toast.LENGTH_SHORT).show();
						}
					// Also runs after a caught failure, so the form is reset whether or not the
					// write succeeded.
					getKeywordList();
					keywordTextView.setText("");
					translationEditText.setText("");
	                addDataConfig.setEnabled(true);
	                updateDataConfig.setEnabled(false);
	                removeDataConfig.setEnabled(false);
	                // Focus goes back to the keyword field, ready for the next entry.
	                keywordTextView.setFocusable(true);
	                keywordTextView.setFocusableInTouchMode(true);
	                keywordTextView.requestFocus();
				}else{
					Toast.makeText(NewWordsNote.this, "输入内容不能为空", Toast.LENGTH_SHORT).show();
				}
			}
		});
		updateDataConfig.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String keyword=keywordTextView.getText().toString();
				String translation=translationEditText.getText().toString();
				// replaceFileData reads the two text fields itself, so it must run before they are
				// cleared below; the locals taken above keep the new values for the database call.
				replaceFileData();
				getKeywordList();
				keywordTextView.setText("");
				translationEditText.setText("");
				try {
					DatabaseServer dbServer = new DatabaseServer(NewWordsNote.this);
					// The database gets the old record (selected keyword, translation and id) to
					// find the row, plus the new keyword and translation.
					dbServer.updataTranslation(selectedKeyword,selectedTranslation, keyword ,
												translation ,selectedId);
				} catch (IOException e) {
					e.printStackTrace();
				}
                addDataConfig.setEnabled(true);
                updateDataConfig.setEnabled(false);
                removeDataConfig.setEnabled(false);
                keywordTextView.setFocusable(true);
                keywordTextView.setFocusableInTouchMode(true);
                keywordTextView.requestFocus();
			}
		});
		removeDataConfig.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// File and database delete the record by the selected triple set on the drop-down
				// pick; those fields are not reset afterwards, but update and remove are disabled
				// until the next pick.
				removeFileData();				
				getKeywordList();
				keywordTextView.setText("");
				translationEditText.setText("");
				try {
					DatabaseServer dbServer = new DatabaseServer(NewWordsNote.this);
					dbServer.deleteTranslation(selectedKeyword,selectedTranslation ,selectedId);
				} catch (IOException e) {
					e.printStackTrace();
				}
                addDataConfig.setEnabled(true);
                updateDataConfig.setEnabled(false);
                removeDataConfig.setEnabled(false);
                keywordTextView.setFocusable(true);
                keywordTextView.setFocusableInTouchMode(true);
                keywordTextView.requestFocus();
			}
		});
	}
	/**
	 * Rebuilds the drop-down data from a fresh file read, taking the first field of every line,
	 * and replaces the view's adapter.
	 */
	public void getKeywordList()
	{
		readFile();
		// Each keyword is the text before the first separator. For example, "猫&curren;ねこ&curren;3"
		// gives "猫".
		keywordList=new String[allDataList.size()];
		if(allDataList != null){
	        for(int i=0;i<allDataList.size();i++)
	        {
				String[] lines = allDataList.get(i).split("&curren;");
		        	keywordList[i]=lines[0];
	        }
		 }
		// The drop-down offers the fresh list.
		keywordTextView.setAdapter(new ArrayAdapter<String>(this,
										android.R.layout.simple_dropdown_item_1line,keywordList));
	}
	/**
	 * Scans every line and keeps the second field of the last one whose first field equals the
	 * keyword; for lines "猫&curren;ねこ&curren;3" and "猫&curren;ネコ&curren;5", a search for 猫 gives
	 * ネコ.
	 */
	public void getTranslation(String search_keyword)
	{
		readFile();
		translation_onText="";
		if(allDataList != null){
	        for(int i=0;i<allDataList.size();i++)
	        {
				String[] lines = allDataList.get(i).split("&curren;");
		        if(lines[0].equals(search_keyword))
		        		translation_onText=lines[1];
	        }
		 }
	}
	/**
	 * Matches both keyword and translation and returns the third field of the last matching line,
	 * also stored in id_num; it returns an empty string when nothing matches.
	 */
	public String getTranslationId(String search_keyword,String search_translation)
	{
		readFile();
		id_num="";
		if(allDataList != null){
	        for(int i=0;i<allDataList.size();i++)
	        {
				String[] lines = allDataList.get(i).split("&curren;");
		        if(lines[0].equals(search_keyword)&&lines[1].equals(search_translation))
		        		id_num=lines[2];
	        }
		 }
		return id_num;
	}
	// 每行一条记录：单词&curren;译文&curren;编号
	public void readFile()
	{
		// Clearing here makes every read start from scratch, so repeated calls never duplicate
		// lines.
		allDataList.clear();
		// 读取整个文件；缓冲区比文件的字节数多一个字符，未填满的部分作为最后一行留在列表中
		char[] inputBuffer = new char[(int) getFileStreamPath("dictionary.txt").length() + 1];
	    try {
	        FileInputStream myFileStream = this.openFileInput("dictionary.txt");
	        InputStreamReader myReader = new InputStreamReader(myFileStream);
	        // For example, a file holding "a&curren;b&curren;1\n" splits into that record plus a
	        // final element of unfilled '\0' characters.
	        int read = 0, count;
	        // Stops at the end of the stream (read gives -1) or once the buffer is full, when the
	        // requested length is 0 and read gives 0.
	        while ((count = myReader.read(inputBuffer, read, inputBuffer.length - read)) > 0)
	        	read += count;
	        // String.split drops trailing empty strings, but the unfilled remainder is not empty,
	        // so it stays as the last element.
	        String[] lines = new String(inputBuffer).split("\n");
	        for (String line : lines) {
	        	allDataList.add(line);
	        }
	    myReader.close();
        myFileStream.close();
        Toast.makeText(this, "读取缓存成功", Toast.LENGTH_SHORT).show();
        }catch(Exception e) {
	    	e.printStackTrace();
	    	Toast.makeText(this, "读取缓存失败", Toast.LENGTH_SHORT).show();
		}
	}
	public void writeFile(String keyword, String translation,String id_num)
	{
		// The list is emptied; the next reader rebuilds it from the file, which then includes the
		// new line.
		allDataList.clear();
	    // For example, keyword 猫, translation ねこ and id 3 append the line
	    // "猫&curren;ねこ&curren;3\n". MODE_APPEND keeps the earlier lines.
	    String onText = keyword+"&curren;"+translation+"&curren;"+id_num + "\n";
	    FileOutputStream myFileStream = null;
	    OutputStreamWriter myWriter = null;
		try {
			// MODE_APPEND creates the file when it is missing and otherwise writes after its
			// current end.
			myFileStream = this.openFileOutput("dictionary.txt", MODE_APPEND);
		    myWriter = new OutputStreamWriter(myFileStream);
		    myWriter.write(onText);
		    Toast.makeText(this, "写入成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "写入失败", Toast.LENGTH_SHORT).show();
		} finally {
            try {
            	myWriter.close();
                myFileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	}
	/**
	 * Rewrites the file with the new record first (the field text and id_num), followed by every
	 * old line except the selected one; for example, editing 猫&curren;ねこ&curren;3 to 猫&curren;ネコ
	 * puts "猫&curren;ネコ&curren;3" at the top.
	 */
	public void replaceFileData() {
		allDataList.clear();
		// The keyword field is the AutoCompleteTextView, which is an EditText, so this cast holds.
		EditText keywordEdit = (EditText) findViewById(R.id.WordListTextView);
		String keyword = keywordEdit.getText().toString();
		EditText translationEdit = (EditText) findViewById(R.id.wordlisTranslationtEdit);
		String translation = translationEdit.getText().toString();
		try {
			readFile();
			ArrayList<String> new_allDataList = new ArrayList<String>();
			// 跳过最后一行（读取缓冲区的剩余部分）
			for (int i = 0; i < allDataList.size() - 1; i++) {
				// Exact whole-line match against the selected triple, so every identical copy of
				// that line is dropped.
				if (!allDataList.get(i).equals(selectedKeyword+ "&curren;"+selectedTranslation + "&curren;" + selectedId)) 
					new_allDataList.add(allDataList.get(i));
			}
			// MODE_PRIVATE truncates the file, so only the content built here remains.
			FileOutputStream fout = openFileOutput("dictionary.txt", MODE_PRIVATE);
			OutputStreamWriter newWriter = new OutputStreamWriter(fout);
			String data= keyword+ "&curren;"+translation + "&curren;" + id_num;
			for (int i = 0; i < new_allDataList.size(); i++)
				data = data+ "\n" + new_allDataList.get(i);
			data = data + "\n";
			newWriter.write(data);
			newWriter.close();
			fout.close();
			Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this,"更新失败", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Rewrites the file with every old line except those exactly equal to the selected keyword,
	 * translation and id triple.
	 */
	public void removeFileData() {
		allDataList.clear();
		try {
			readFile();
			ArrayList<String> new_allDataList = new ArrayList<String>();
			
			// The size()-1 bound leaves out the unfilled buffer remainder that readFile adds as
			// the final element.
			for (int i = 0; i < allDataList.size() - 1; i++) {
				if (!allDataList.get(i).equals(selectedKeyword+ "&curren;"+selectedTranslation + "&curren;" + selectedId)) 
					new_allDataList.add(allDataList.get(i));
			}
			FileOutputStream fout = openFileOutput("dictionary.txt", MODE_PRIVATE);
			OutputStreamWriter newWriter = new OutputStreamWriter(fout);
			// Each kept line ends with "\n"; removing the only record writes an empty file.
			String data = "";
			for (int i = 0; i < new_allDataList.size(); i++)
				data = data + new_allDataList.get(i) + "\n";
			newWriter.write(data);
			newWriter.close();
			fout.close();
			Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this,"删除失败", Toast.LENGTH_SHORT).show();
		}
	}
}
