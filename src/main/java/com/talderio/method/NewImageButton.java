/*
 * Stacks an image over a text line in a centred vertical LinearLayout, and ties its transparency
 * to its enabled state.
 */
package com.talderio.method;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable button that shows an image above its text; a disabled one is dimmed.
 */
public class NewImageButton extends LinearLayout {

	public NewImageButton(Context context, int imageResId, int textResId) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Padding is in pixels, not dp, so it looks smaller on denser screens.
		setPadding(24, 8, 24, 8);
		setClickable(true);
		ImageView image = new ImageView(context);
		image.setImageResource(imageResId);
		addView(image);
		TextView text = new TextView(context);
		text.setText(textResId);
		addView(text);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only the alpha changes; the child views keep their own enabled state.
		setAlpha(enabled ? 1f : 0.3f);
	}
}
