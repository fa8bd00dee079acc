/*
 * Reads a raw resource through the given Context, decodes it as GBK and returns the text with a
 * newline after each line. The Activity lifecycle plays no part: onCreate only calls the
 * superclass. Errors are printed, and the text read up to that point, possibly empty, is still
 * returned.
 */
package com.talderio.method;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

//read .txt file
public class TxtReader extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	//read file from res/raw folder by inputstream
	public String readFile(int Resid, Context context) {
		InputStream inputStream = null;
    	BufferedReader bufReader = null;
  		Resources r = context.getResources();
    	
        StringBuffer sb = new StringBuffer(); //return value
        sb.append("");

        //to read file by line
        try{
        	inputStream = r.openRawResource(Resid);
        	bufReader = new BufferedReader(new InputStreamReader(inputStream,"GBK")); //"GBK" to solve the problem of reading Chinese words
        	String line = "";
	        while((line = bufReader.readLine()) != null){
	        	sb.append(line);
	            // readLine strips line endings, so each line gets "\n" back, the last one
	            // included; "a\r\nb" becomes "a\nb\n".
	            sb.append("\n"); //every line is separated by"\n"
	        }
	                
        }catch(Resources.NotFoundException e){
        	e.printStackTrace();
        }catch(UnsupportedEncodingException e1){
          	e1.printStackTrace();
        }catch(IOException e1){
        	e1.printStackTrace();
        }finally{
  		    try{
  			    // The null checks cover a failure in openRawResource or in building the reader,
  			    // before both variables are set.
  			    if(inputStream!=null)
  				    inputStream.close();
        	    if(bufReader!=null)
        		    bufReader.close();
        	}catch(IOException e1){
        		e1.printStackTrace();
        	}        	
        }
        
        return sb.toString();
	}
}
