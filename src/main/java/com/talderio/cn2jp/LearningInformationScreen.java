/*
 * Builds the eleven phrase pages once, in onCreate, and gives that fixed list to a
 * FragmentPagerAdapter. A tap on label i asks the pager for page i. Every page change, by tap or
 * swipe, then reaches onPageSelected, which slides bottomLine under the matching label. Both
 * arrays are read by the same index, so page i and label i must be the same topic.
 */
package com.talderio.cn2jp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

/**
 * Spoken-phrase screen: the ViewPager pages through one TestFragment a topic, in the order of
 * their labels; a label shows its page, and the line under the labels follows the page.
 */
public class LearningInformationScreen extends FragmentActivity {
	/**
	 * Entry i names the page that LABEL_IDS[i] opens. onPageSelected indexes LABEL_IDS with a page
	 * number, so both arrays must stay the same length.
	 */
	private static final String[] FRAGMENT_NAMES = {"restaurantFragment", "regardsFragment",
			"visitFragment", "phone_callFragment", "postofficeFragment", "customsFragment",
			"airlineFragment", "coachFragment", "hotelFragment", "hospitalFragment", "shoppingFragment"};
	private static final int[] LABEL_IDS = {R.id.restaurant, R.id.regards, R.id.visit,
			R.id.phone_call, R.id.postoffice, R.id.customs, R.id.airline, R.id.coach, R.id.hotel,
			R.id.hospital, R.id.shopping};
	private ViewPager vPager;
	private View bottomLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_infomation_page);
		final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Only newInstance is called on this instance, and it is never added as a page itself.
		TestFragment factory = new TestFragment();
		for (String name : FRAGMENT_NAMES) {
			fragments.add(factory.newInstance(name, this));
		}
		vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Returns the page made in onCreate rather than a new one.
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		bottomLine = findViewById(R.id.iv_bottom_line);
		for (int i = 0; i < LABEL_IDS.length; i++) {
			// The anonymous listener can only capture a final local, and i keeps changing.
			final int page = i;
			findViewById(LABEL_IDS[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vPager.setCurrentItem(page);
				}
			});
		}
		vPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// getLeft is the label's left edge in its parent, so page 9 puts the line at the
				// hospital label. Setting the adapter fires no selection for page 0, so the line
				// keeps its laid-out place until another page is chosen.
				bottomLine.setTranslationX(findViewById(LABEL_IDS[position]).getLeft());
			}
		});
	}
}
