/*
 * Shows the settings layout; it holds no state and handles no input.
 */
package com.talderio.cn2jp;

import android.app.Activity;
import android.os.Bundle;

public class SettingScreen extends Activity  {
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_setting_page);
	    }
}
