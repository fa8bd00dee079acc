/*
 * Drives the app under Robolectric from the splash screen to each tab of the main screen. The
 * splash test checks three effects of one launch: the background, the dictionary it has filled by
 * the time setup returns, and the delayed start of MainControllerScreen. The tab tests go through
 * MainScreens, which opens the main screen and clicks a tab indicator, then inspect the activity
 * that tab started.
 */
package com.talderio.cn2jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.domob.android.ads.DomobAdView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchShowsSplashSetsUpDatabaseAndOpensMainScreenAfterTwoSeconds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(R.drawable.splash, backgroundResId(splash));

        // Opened read-only by path, apart from DatabaseHelper, to show that dictionary.db is
        // already created and filled before the splash delay ends.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(splash.getDatabasePath("dictionary.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("select keyword, translation from dictionary where keyword = ?",
                new String[]{"猫"});
        assertTrue(rows.moveToFirst());
        assertEquals("猫（ねこ）", rows.getString(1));
        rows.close();
        db.close();

        // Advancing the paused main looper 1800 ms and then 300 more places the start between 1.8
        // and 2.1 seconds after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainControllerScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashUsesTheWideBackground() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The land qualifier makes Robolectric load landscape resources, so the splash must pick
        // its other background.
        assertEquals(R.drawable.splash_h, backgroundResId(splash));
    }

    /**
     * Reads which drawable resource the background was inflated from, through the shadow, since a
     * Drawable does not expose that.
     */
    private static int backgroundResId(Activity splash) {
        return shadowOf(splash.findViewById(R.id.lineaqrlayout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void mainScreenHasSixTabsEachStartingItsScreenAndTheAdBanner() {
        MainControllerScreen main = MainScreens.open().get();
        TabHost tabHost = (TabHost) main.findViewById(R.id.customer_tabhost);
        String[] titles = {"搜索", "管理", "口语", "五十音", "入门", "更多"};
        Class<?>[] screens = {SearchScreen.class, NewWordsNote.class, LearningInformationScreen.class,
                GoJuonScreen.class, InformationScreen.class, SettingScreen.class};
        assertEquals(6, tabHost.getTabWidget().getChildCount());
        for (int i = 0; i < 6; i++) {
            // A click on the indicator acts as a tap. The checks then cover both the selected
            // index and the class of the activity held for that tab's tag.
            tabHost.getTabWidget().getChildAt(i).performClick();
            assertEquals(i, tabHost.getCurrentTab());
            assertSame(screens[i], main.getLocalActivityManager().getActivity(tabHost.getCurrentTabTag()).getClass());
            for (int j = 0; j < 6; j++) {
                TextView title = (TextView) tabHost.getTabWidget().getChildAt(j).findViewById(android.R.id.title);
                assertEquals(titles[j], title.getText().toString());
                // Every title is checked after every click: after clicking tab 2, only title 2 is
                // black and the other five are the framework's darker grey.
                assertEquals(i == j ? Color.BLACK : main.getResources().getColor(android.R.color.darker_gray),
                        title.getCurrentTextColor());
            }
        }
        ViewGroup adContainer = (RelativeLayout) main.findViewById(R.id.adcontainer);
        // The container must hold exactly one child, the ad banner.
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof DomobAdView);
    }

    @Test
    public void introductionTabShowsTheStudyTextScrollable() {
        Activity info = MainScreens.openTab(4);
        TextView text = (TextView) info.findViewById(R.id.info_button_view);
        assertTrue(text.getText().toString().startsWith("日语学习入门\n"));
        assertTrue(text.getText().toString().contains("五十音"));
        // ScrollingMovementMethod lets the long text scroll inside its own view.
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void moreTabShowsTheAboutText() {
        Activity setting = MainScreens.openTab(5);
        TextView about = (TextView) setting.findViewById(R.id.txt_about);
        assertEquals(setting.getString(R.string.about), about.getText().toString());
        // Equality alone would also pass if both the resource and the view were empty.
        assertFalse(about.getText().toString().isEmpty());
    }
}
