/*
 * Tests the search tab both ways. One path types into the box so the AutoCompleteAdater drop-down
 * offers keywords, then picks one. The other presses the search button. Both write their answer to
 * search_result, either as bulleted translations or as a not-found line.
 */
package com.talderio.cn2jp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talderio.method.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private Activity search;
    private AutoCompleteTextView box;

    @Before
    public void openSearchTab() {
        search = MainScreens.openTab(0);
        box = (AutoCompleteTextView) search.findViewById(R.id.editTextAutoCompleteTextView);
        // Focus is needed for the drop-down to show after typing.
        box.requestFocus();
    }

    private String result() {
        return ((TextView) search.findViewById(R.id.search_result)).getText().toString();
    }

    @Test
    public void firstCharacterSuggestsKeywordsAndPickingOneShowsItsTranslations() throws Exception {
        MainScreens.type(box, "看");
        assertEquals(List.of("看"), suggestions());
        MainScreens.type(box, "中");
        // Compared as a set, since the query has no order by and so fixes no order for the three
        // keywords.
        assertEquals(Set.of("中午", "中国", "中文"), new HashSet<String>(suggestions()));

        MainScreens.pick(box, suggestions().indexOf("中国"));
        assertEquals("中国", box.getText().toString());
        // Each translation starts with a bullet and a no-break space; trim drops any whitespace
        // around the text.
        assertEquals("•\u00a0中国（ちゅうごく）", result().trim());
    }

    @Test
    public void searchButtonListsEveryTranslationOrSaysNothingWasFound() {
        // The false argument sets the text without filtering, so no drop-down opens and only the
        // button starts a lookup.
        box.setText("看", false);
        search.findViewById(R.id.search_button).performClick();
        // Two translations of 看 appear as two bullets separated by a blank line.
        assertEquals("•\u00a0見る（みる）\n\n•\u00a0読む（よむ）", result().trim());

        box.setText("好", false);
        search.findViewById(R.id.search_button).performClick();
        assertEquals("•\u00a0いい（いい）\n良い（よい）", result().trim());

        box.setText("火星", false);
        search.findViewById(R.id.search_button).performClick();
        assertEquals("未找到查询结果", result());
    }

    @Test
    public void aFailedLookupSaysNothingWasFound() throws Exception {
        MainScreens.type(box, "中");
        DatabaseHelper helper = new DatabaseHelper(search);
        // The table is dropped after the drop-down already holds its rows. That makes the lookup
        // after the pick fail, and the button's lookup fails too.
        helper.getWritableDatabase().execSQL("drop table dictionary");
        helper.close();
        MainScreens.pick(box, 0);
        assertEquals("未找到查询结果", result());
        search.findViewById(R.id.search_button).performClick();
        assertEquals("未找到查询结果", result());
    }

    /** The keywords that the drop-down offers. */
    private List<String> suggestions() {
        ListAdapter adapter = box.getAdapter();
        List<String> keywords = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is the adapter's cursor moved to row i, and convertToString reads its
            // keyword column.
            keywords.add(((CursorAdapter) adapter).convertToString((Cursor) adapter.getItem(i)).toString());
        }
        return keywords;
    }
}
