/*
 * Adjusts an ImageView's scale type around a Glide drawable load: placeholder and error drawables
 * are centered without scaling up, and the loaded image is cropped to fill the view. Each override
 * sets the scale type before handing off to the Glide base target.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget

class ScaleImageViewTarget(imageView: ImageView) : GlideDrawableImageViewTarget(imageView) {
    @Override
    override fun onLoadStarted(placeholder: Drawable?) {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        super.onLoadStarted(placeholder)
    }

    @Override
    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        super.onLoadFailed(e, errorDrawable)
    }

    @Override
    override fun onResourceReady(resource: GlideDrawable, animation: GlideAnimation<in GlideDrawable>?) {
        // The old drawable is cleared first, so it is never shown with the new center-crop scale
        // type.
        view.setImageDrawable(null)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        super.onResourceReady(resource, animation)
    }
}
