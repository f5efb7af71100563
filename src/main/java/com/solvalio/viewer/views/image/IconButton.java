/*
 * An image button showing a named icon from IconLoader, whose drawing runs under IconLoader's
 * shared lock when that loader asks for it.
 */
package com.solvalio.viewer.views.image;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageButton;

import com.solvalio.viewer.search.IconLoader;

public class IconButton extends ImageButton {

	public IconButton(Context context, String iconName) {
		super(context);

		setImageBitmap(IconLoader.loadIcon(iconName, context, IconButton.class));
	}

	@Override
	public void draw(Canvas canvas) {
		// The lock is taken only when required, so ordinary draws skip synchronization.
		if (IconLoader.requiresDrawLock()) {
			synchronized (IconLoader.drawLock) {
				super.draw(canvas);
			}
		} else {
			super.draw(canvas);
		}
	}
}
