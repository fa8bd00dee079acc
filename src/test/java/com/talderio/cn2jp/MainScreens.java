/*
 * Every helper drives the main looper by hand, because Robolectric's paused looper runs posted
 * work only when idled.
 */
package com.talderio.cn2jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the main screen as the splash does, a tab in it as a tap on its indicator does, and
 * types into and picks from a drop-down. */
class MainScreens {
    static ActivityController<MainControllerScreen> open() {
        ActivityController<MainControllerScreen> controller =
                Robolectric.buildActivity(MainControllerScreen.class).setup();
        // AutoCompleteTextView shows its drop-down only while its window has focus, and type and
        // pick depend on that.
        controller.windowFocusChanged(true);
        return controller;
    }

    static Activity openTab(int index) {
        MainControllerScreen main = open().get();
        TabHost tabHost = (TabHost) main.findViewById(R.id.customer_tabhost);
        tabHost.getTabWidget().getChildAt(index).performClick();
        // Lets the tab's activity start before it is looked up by the current tab's tag.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag());
    }

    /** Types into the box and waits for its drop-down, whose filter runs on a background thread. */
    static void type(AutoCompleteTextView box, String text) throws InterruptedException {
        // Dismissing first means the wait below ends only when the new text's filter opens the
        // list, not on a list already showing.
        box.dismissDropDown();
        box.setText(text);
        // Polls up to 300 times 10 ms, three seconds in all. If the list never shows, it returns
        // anyway and the caller's checks fail.
        for (int i = 0; i < 300 && !box.isPopupShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks a row of the box's drop-down. */
    static void pick(AutoCompleteTextView box, int row) {
        // Under Robolectric the list takes a selection only once the drop-down is shown again.
        box.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        box.setListSelection(row);
        // performCompletion takes the selected row, sets the box text from it and reports the item
        // click.
        box.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
