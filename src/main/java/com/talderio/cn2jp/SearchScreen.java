/*
 * Dictionary lookup screen: an auto-complete field suggests keywords after one typed character,
 * and either picking a suggestion or tapping the search image runs the same query. Each handler
 * opens a DatabaseServer, calls findTranslation with the field's text, joins the translation
 * column of every returned row into one HTML string and shows it in the scrollable search_result
 * view. Both handlers write the same three fields, so each search replaces the previous cursor,
 * text and view reference. Errors while querying are only printed, and the view then shows
 * whatever text was built before the failure.
 */
package com.talderio.cn2jp;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talderio.method.AutoCompleteAdater;
import com.talderio.method.DatabaseServer;

public class SearchScreen extends Activity{
	
	private Cursor translation;
	private String translation_text;
	private TextView search_result;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_page);
		/* AutoComplete  */
		AutoCompleteAdater cursorAdapter = new AutoCompleteAdater(
													this ,
													android.R.layout.simple_list_item_1, 
													null, "keyword", 
													android.R.id.text1  );
		final AutoCompleteTextView autoCompleteTextView1 = (AutoCompleteTextView)findViewById(R.id.editTextAutoCompleteTextView);
		autoCompleteTextView1.setThreshold(1); //set the trigger value
		autoCompleteTextView1.setAdapter(cursorAdapter);
		autoCompleteTextView1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/*Catch the text in the AutoCompleteTextView */
				String keyword = autoCompleteTextView1.getText().toString();
				// Stays as the fallback message only if opening the database or running the query
				// throws before the next assignment.
				translation_text="未找到查询结果";
				search_result = (TextView)findViewById(R.id.search_result);
				try
		        {
		            DatabaseServer dbserver=new DatabaseServer(SearchScreen.this);
		            translation = dbserver.findTranslation(keyword);
		            // From here an empty query result leaves the text empty, because only the
		            // button handler puts the fallback message back.
		            translation_text = "";

				while(translation.moveToNext())
				{
					String new_translation = translation.getString(translation.getColumnIndex("translation")).toString();
					// Each row is prefixed with two breaks and a bullet, e.g. rows A, B give
					// "<br><br>&bull;&nbsp;A<br><br>&bull;&nbsp;B".
					translation_text=translation_text+"<br><br>&bull;&nbsp;"+new_translation;
				}
				translation.close();
		        }
		        catch(Exception e)
		        {
		            e.printStackTrace();
		        }
				// The pattern matches a literal backslash followed by n in the stored text, so a
				// row holding those two characters between a and b shows a and b on separate
				// lines.
				translation_text = translation_text.replaceAll("\\\\n", "<br>");
				// Lets the view scroll when the list of translations is taller than the view.
				search_result.setMovementMethod(ScrollingMovementMethod.getInstance()); 
				
				search_result.setText(Html.fromHtml(translation_text));

			}
		});
		/* set onClickListener on the search button */
		ImageView search_button = (ImageView) findViewById(R.id.search_button);
		
		
		search_button.setClickable(true);
		search_button.setOnClickListener(new OnClickListener()
        {
        	@Override
			public void onClick(View v) 
            {
            	String keyword = autoCompleteTextView1.getText().toString();
				translation_text="未找到查询结果";
				search_result = (TextView)findViewById(R.id.search_result);
				try
		        {
		            DatabaseServer dbserver=new DatabaseServer(SearchScreen.this);
		            translation = dbserver.findTranslation(keyword);
		            translation_text = "";
				while(translation.moveToNext())
				{
					String new_translation = translation.getString(translation.getColumnIndex("translation")).toString();
					translation_text=translation_text+"<br><br>&bull;&nbsp;"+new_translation;
				}
				translation.close();
		        }
		        catch(Exception e)
		        {
		            e.printStackTrace();
		        }
				// Example: a keyword with no rows leaves the text empty, and it is replaced by the
				// fallback message instead of showing nothing.
				if(!translation_text.equals("")){translation_text = translation_text.replaceAll("\\\\n", "<br>");}
				else{translation_text = "未找到查询结果";}
				
				search_result.setMovementMethod(ScrollingMovementMethod.getInstance()); 
				search_result.setText(Html.fromHtml(translation_text));
				

            }
        });
		
		
	}
}
