/*
 * Splash screen that shows a portrait or landscape background to match the display, prepares the
 * dictionary database through DatabaseHelper.createDataBase, and two seconds later opens
 * MainControllerScreen and finishes itself. The database step runs on the main thread before the
 * delay is scheduled, so its time adds to the wait.
 */
package com.talderio.cn2jp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talderio.method.DatabaseHelper;

//Splash Screen
public class SplashScreenActivity extends Activity  {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);//Init layout
        LinearLayout   Background = (LinearLayout)findViewById(R.id.lineaqrlayout);
        AutoBackground(this,Background,R.drawable.splash,R.drawable.splash_h);
        
        /* Set up the dictionary database */
        try
        {
            DatabaseHelper dbhelper=new DatabaseHelper(this);
            // Failures are only printed, so the splash still moves on to the main screen even if
            // the database could not be set up.
            dbhelper.createDataBase();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // The Handler is created on the main thread, so run executes there after 2000 ms.
        new Handler().postDelayed(new splashhandler(), 2000);
    }
    
    class splashhandler implements Runnable{

        @Override
        public void run() {
            startActivity(new Intent(getApplication(),MainControllerScreen.class));//start next Activity
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            SplashScreenActivity.this.finish();
        }
        
    }
    
    /*
    Auto screen orient check
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    */
    public static int ScreenOrient(Activity activity)
    {
        // A fixed portrait or landscape request is returned as it is.
        int orient = activity.getRequestedOrientation();
        if (orient != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && orient != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            // Any other request, such as unspecified, is resolved from the display size; for
            // example, a 720 by 1280 display gives portrait.
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            int screenWidth  = display.getWidth();
            int screenHeight = display.getHeight();
            // A square screen counts as landscape.
            orient = screenWidth < screenHeight ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The result is therefore always either portrait or landscape.
        return orient;
    }
    /*
     *Background by orientation
     * */
    public static void  AutoBackground(Activity activity,View view,int Background_v,int Background_h)
    {
        if (ScreenOrient(activity) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
        	view.setBackgroundResource(Background_v);
        }
        else
        {
        	view.setBackgroundResource(Background_h);
        }
    }

}
