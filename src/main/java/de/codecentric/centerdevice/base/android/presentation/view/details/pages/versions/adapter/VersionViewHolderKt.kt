/*
 * Tints the version dot's background with color_primary for the latest version and
 * text_secondary_color otherwise.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import de.landbw.izlbw.izmyshare.android.R

/**
 * Called on the dot view itself, where findViewById returns the receiver because it matches the
 * receiver's own ID.
 */
internal fun View.tintBackgroundColor(IsLatest: Boolean) =
    DrawableCompat.setTint(
        findViewById<View>(de.codecentric.centerdevice.base.android.R.id.details_version_dot).background,
        ContextCompat.getColor(
            context,
            if (IsLatest) R.color.color_primary else R.color.text_secondary_color
        )
    )
