package com.talderio.cn2jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the main screen as the splash does, and a tab in it as a tap on its indicator does. */
class MainScreens {
    static ActivityController<MainControllerScreen> open() {
        ActivityController<MainControllerScreen> controller =
                Robolectric.buildActivity(MainControllerScreen.class).setup();
        controller.windowFocusChanged(true);
        return controller;
    }

    static Activity openTab(int index) {
        MainControllerScreen main = open().get();
        TabHost tabHost = (TabHost) main.findViewById(R.id.customer_tabhost);
        tabHost.getTabWidget().getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
    }
}
