/*
 * Tests the word-list tab, which keeps each word in two places. One is a line in
 * files/dictionary.txt, keyword&curren;translation&curren;id. The other is a dictionary row read
 * through DatabaseServer. Words are added with the first button and loaded by picking them from
 * the keyword drop-down. The tests check that update and remove change the file line and the row
 * together.
 */
package com.talderio.cn2jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talderio.method.DatabaseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NewWordsNoteTest {
    private Activity note;
    private AutoCompleteTextView keyword;
    private EditText translation;
    private View add;
    private View update;
    private View remove;

    @Before
    public void openWordListTab() {
        note = MainScreens.openTab(1);
        keyword = (AutoCompleteTextView) note.findViewById(R.id.WordListTextView);
        translation = (EditText) note.findViewById(R.id.wordlisTranslationtEdit);
        // The three buttons are told apart only by their order: add, update, remove.
        LinearLayout buttons = (LinearLayout) note.findViewById(R.id.custom_button);
        add = buttons.getChildAt(0);
        update = buttons.getChildAt(1);
        remove = buttons.getChildAt(2);
        // The keyword box needs focus for its drop-down to appear.
        keyword.requestFocus();
    }

    @Test
    public void addPickUpdateAndRemoveAWordInTheFileAndTheDictionary() throws Exception {
        keyword.setText("苹果");
        translation.setText("りんご");
        add.performClick();
        String id = new DatabaseServer(note).findTranslationId("苹果", "りんご");
        assertFalse(id.isEmpty());
        // The id in the file line is the one DatabaseServer finds for this keyword and
        // translation.
        assertEquals("苹果&curren;りんご&curren;" + id + "\n", file());

        pick("苹");
        assertEquals("りんご", translation.getText().toString());
        // After a pick, only update and remove can be used.
        assertFalse(add.isEnabled());
        assertTrue(update.isEnabled());
        assertTrue(remove.isEnabled());

        translation.setText("林檎（りんご）");
        update.performClick();
        assertEquals("苹果&curren;林檎（りんご）&curren;" + id + "\n", file());
        // Exactly one row carries the new translation, so the update changed a row instead of
        // adding one.
        assertEquals(1, translations("苹果", "林檎（りんご）"));
        // An update puts the buttons back into the adding state.
        assertTrue(add.isEnabled());
        assertFalse(update.isEnabled());

        pick("苹");
        assertEquals("林檎（りんご）", translation.getText().toString());
        remove.performClick();
        // Removing the only word leaves the file empty and no row for the keyword.
        assertEquals("", file());
        assertEquals(0, translations("苹果", null));
    }

    @Test
    public void removingAWordKeepsEveryOtherRecordOfALongFile() throws Exception {
        for (String[] word : new String[][] {{"苹果", "りんご"}, {"香蕉", "バナナ"}, {"葡萄", "ぶどう"}}) {
            keyword.setText(word[0]);
            // Repeating each translation 40 times makes every record long, for example 120
            // characters of りんご.
            translation.setText(word[1].repeat(40));
            add.performClick();
        }
        pick("苹");
        remove.performClick();
        String[] records = file().split("\n");
        assertEquals(2, records.length);
        // The two other records stay in order, with nothing of the removed line left between them.
        assertTrue(records[0].startsWith("香蕉&curren;") && records[1].startsWith("葡萄&curren;"));
    }

    @Test
    public void addWithAnEmptyFieldSaysSoAndAddsNothing() throws Exception {
        keyword.setText("苹果");
        add.performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // The translation box was left empty, so neither the file nor a row may appear.
        assertFalse(new File(note.getFilesDir(), "dictionary.txt").exists());
        assertEquals(0, translations("苹果", null));
    }

    /** Types the first character and picks the only word that the drop-down offers. */
    private void pick(String typed) throws InterruptedException {
        MainScreens.type(keyword, typed);
        assertTrue(keyword.isPopupShowing());
        // With one entry, row 0 must be the typed word; a second match would make the pick
        // unclear.
        assertEquals(1, keyword.getAdapter().getCount());
        MainScreens.pick(keyword, 0);
    }

    private String file() throws Exception {
        return new String(Files.readAllBytes(new File(note.getFilesDir(), "dictionary.txt").toPath()),
                StandardCharsets.UTF_8);
    }

    /** Counts the dictionary table's rows for the keyword, with that translation unless null. */
    private int translations(String word, String text) throws Exception {
        Cursor rows = new DatabaseServer(note).findTranslation(word);
        int count = 0;
        while (rows.moveToNext()) {
            // A null text counts every row of the keyword, which the remove and empty-field checks
            // use.
            if (text == null || text.equals(rows.getString(rows.getColumnIndex("translation")))) {
                count++;
            }
        }
        rows.close();
        return count;
    }
}
