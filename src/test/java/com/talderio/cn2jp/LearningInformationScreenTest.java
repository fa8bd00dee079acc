/*
 * Opens the phrase tab and moves between pages, first by a label and then through the pager. Each
 * time it checks the text and the underline of the page shown.
 */
package com.talderio.cn2jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningInformationScreenTest {

    @Test
    public void topicLabelsAndPagingShowEachTopicsPhrases() {
        LearningInformationScreen phrases = (LearningInformationScreen) MainScreens.openTab(2);
        ViewPager pager = (ViewPager) phrases.findViewById(R.id.vPager);
        assertEquals(11, pager.getAdapter().getCount());
        assertTrue(shownText(pager).startsWith("\n餐厅\n\n请给我菜单。\nメニューをください。"));

        phrases.findViewById(R.id.hospital).performClick();
        // Runs the work that the click left queued on the main looper before the page and its text
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 9, because hospital is the tenth entry of LABEL_IDS.
        assertEquals(9, pager.getCurrentItem());
        assertTrue(shownText(pager).contains("我感冒了。\n風邪をひきました。"));
        assertEquals(phrases.findViewById(R.id.hospital).getLeft(),
                phrases.findViewById(R.id.iv_bottom_line).getTranslationX(), 0f);
        // A nonzero offset, so the equality above cannot pass with a line that never moved.
        assertTrue(phrases.findViewById(R.id.iv_bottom_line).getTranslationX() > 0);

        // Paging without a label tap must still move the line, here to shopping on page 10.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownText(pager).contains("这个多少钱？\nこれはいくらですか。"));
        assertEquals(phrases.findViewById(R.id.shopping).getLeft(),
                phrases.findViewById(R.id.iv_bottom_line).getTranslationX(), 0f);
    }

    private static String shownText(ViewPager pager) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // getItem returns the page made in onCreate, so this reads the view of the fragment
        // actually shown.
        TextView text = (TextView) pages.getItem(pager.getCurrentItem()).getView().findViewById(R.id.tv_hello);
        return text.getText().toString();
    }
}
