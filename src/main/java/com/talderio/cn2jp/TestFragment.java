/*
 * Fragment that shows one block of phrase text loaded from a raw resource. newInstance is an
 * instance method: it picks the resource by name, reads it with TxtReader and stores it, prefixed
 * by a newline, under the "hello" argument of a new fragment. onCreate copies that argument into
 * hello, and onCreateView inflates lay1 and puts hello in its tv_hello view.
 */
package com.talderio.cn2jp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talderio.method.TxtReader;

public class TestFragment extends Fragment {

	private String hello;
	private String defaultHello = "default value";
	private String textOnPage = "";

//	The method newInstance is a factory method, pass the value hello to the fragment	
	public TestFragment newInstance(String fragmentName, Context context) {
		TestFragment newFragment = new TestFragment();
		Bundle bundle = new Bundle();
		// Names are matched exactly and case-sensitively; any unmatched name, such as
		// "RestaurantFragment", keeps this restaurant default.
		int fileResId = R.raw.restaurantfragment;
		if("restaurantFragment".equals(fragmentName)){fileResId = R.raw.restaurantfragment;}
		if("regardsFragment".equals(fragmentName)){fileResId = R.raw.regardsfragment;}
		if("visitFragment".equals(fragmentName)){fileResId = R.raw.visitfragment;}
		if("phone_callFragment".equals(fragmentName)){fileResId = R.raw.phone_callfragment;}
		if("postofficeFragment".equals(fragmentName)){fileResId = R.raw.postofficefragment;}
		if("customsFragment".equals(fragmentName)){fileResId = R.raw.customsfragment;}
		if("airlineFragment".equals(fragmentName)){fileResId = R.raw.airlinefragment;}
		if("coachFragment".equals(fragmentName)){fileResId = R.raw.coachfragment;}
		if("hotelFragment".equals(fragmentName)){fileResId = R.raw.hotelfragment;}
		if("hospitalFragment".equals(fragmentName)){fileResId = R.raw.hospitalfragment;}
		if("shoppingFragment".equals(fragmentName)){fileResId = R.raw.shoppingfragment;}

		/* Read the right file depend on the fragmentName*/
		TxtReader tr = new TxtReader();
		// This also sets textOnPage on the instance that newInstance was called on, not on the
		// returned fragment.
		textOnPage = tr.readFile(fileResId,context);
		bundle.putString("hello", "\n"+textOnPage);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// defaultHello is used only when no arguments were set; arguments that lack the "hello"
		// key give null instead.
		hello = (args != null) ? args.getString("hello") : defaultHello;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View view = inflater.inflate(R.layout.lay1, container, false);
		TextView viewhello = (TextView) view.findViewById(R.id.tv_hello);
		viewhello.setText(hello);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
