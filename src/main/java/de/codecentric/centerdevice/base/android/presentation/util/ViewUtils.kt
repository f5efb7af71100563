/*
 * Kotlin extension helpers for Android views. They cover Glide image loading from a file or URL,
 * with circular cropping and an initials fallback, plus dp-to-pixel and theme lookups, height and
 * translation animations, centered rotate and scale animations, and text and password tweaks.
 * loadUserImageOrInitialsToImageView builds on the URL loadImage, passing it a bitmap to show when
 * loading fails. The ViewUtils object at the end re-exposes most helpers as static methods that
 * forward to the extensions, so Java callers get the same behaviour.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.github.chrisbanes.photoview.PhotoView
import de.codecentric.centerdevice.base.android.presentation.view.custom.EditTextCustom
import de.landbw.izlbw.izmyshare.android.R
import java.io.File
import timber.log.Timber

fun AppCompatImageView.loadImage(file: File, placeholderId: Int = -1, errorId: Int = -1) {
    with (Glide.with(context).load(file)) {

        // Negative ids, such as the default -1, mean no placeholder; 0 is passed through as a
        // resource id.
        if (placeholderId >= 0) {
            placeholder(placeholderId)
        }
        if (errorId >= 0) {
            error(errorId)
        }

        // Inside with, this is the request builder, so the labelled this@loadImage names the image
        // view. dontAnimate turns off the crossfade.
        this.dontAnimate().into(this@loadImage)
    }
}

fun View.createTypeFace(fontPath: String): Typeface {

    // The path is relative to the app's assets folder, for example fonts/Lato-Regular.ttf.
    return Typeface.createFromAsset(context.assets, fontPath)
}

/**
 * Without an imageUrl only the initials are shown.
 */
fun AppCompatImageView.loadUserImageOrInitialsToImageView(userName: String,
                                                          imageUrl: String?
) {
    val initials = userName
        .toInitialsOrMonkeyCharacter()

    // The 50dp initials bitmap is shown when there is no image URL or the network load fails.
    val bitmap: Bitmap = createCircularBitmapWithText(
        50.getPx(),
        50.getPx(),
        initials,
        typeface = createTypeFace("fonts/Lato-Regular.ttf"))

    // Without a URL, no Glide request is made and the initials stay.
    if (imageUrl == null) {
        setImageBitmap(bitmap)
        return
    }
    // The initials bitmap is also handed over as the fallback shown if the network load fails.
    loadImage(
        CustomGlideUrl.getUrl(imageUrl)!!,
        makeCircular = true,
        bitmapPlaceholder = bitmap)
}

fun AppCompatImageView.loadImage(url: GlideUrl,
                                 makeCircular: Boolean, bitmapPlaceholder: Bitmap?,
) {

    // DiskCacheStrategy.RESULT caches the decoded result on disk rather than the source data.
    Glide.with(context)
        .load(url)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .into(object : BitmapImageViewTarget(this) {
            // The decoded bitmap is wrapped in a RoundedBitmapDrawable. When makeCircular is
            // false, it is shown uncropped.
            override fun setResource(res: Bitmap) {
                val circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(context.resources, res)
                circularBitmapDrawable.isCircular = makeCircular
                setImageDrawable(circularBitmapDrawable)
            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                // super runs first, and the fallback set below then replaces whatever error
                // drawable it showed.
                super.onLoadFailed(e, errorDrawable)
                Timber.d("Error while loading image. Stacktrace: ${e?.stackTrace}")
                // With no fallback bitmap, a fixed drawable resource is shown instead.
                if (bitmapPlaceholder == null) {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_new_collection
                        )
                    )
                } else {
                    setImageBitmap(bitmapPlaceholder)
                }
            }
        })

}

fun toPixels(dpValue: Int, context: Context) : Float {
    // The dp value is multiplied by the screen density, for example 50 dp at density 2.0 gives
    // 100f px.
    val dpi = context.resources.displayMetrics
    return TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), dpi)
}

fun PhotoView.getApproximateImageScaleOnDocumentImageView(): Float {
    // Returns the smaller of the View scale properties scaleX and scaleY.
    return if (scaleX <= scaleY) {
        scaleX
    } else {
        scaleY
    }
}

fun ViewGroup.inflateView(@LayoutRes layoutId: Int, attachToParent: Boolean = false): View
    = LayoutInflater.from(context).inflate(layoutId, this, attachToParent)

fun ViewGroup.animateViewHeightTo(height: Int, durationTime: Long = 300) {

        // The animation starts from the current measuredHeight, so the view should already have
        // been measured.
        val animator = ValueAnimator.ofInt(measuredHeight, height)

        animator.addUpdateListener { valueAnimator: ValueAnimator? ->
            val animatedValue = valueAnimator!!.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.height = animatedValue
            // Reassigning layoutParams is what asks for a new layout; only changing the height
            // field would not.
            this.layoutParams = layoutParams
        }

    with(animator) {
        duration = durationTime
        start()
    }
}

/**
 * 在该Activity的theme中获取actionbar的size
 */
fun Activity.getActionBarSize(): Int {
    var actionBarSize = 0
    val array: TypedArray =
        theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    try {
        // toInt truncates the pixel dimension, for example 56.7 becomes 56.
        actionBarSize = array.getDimension(0, 0f).toInt()
    } finally {
        array.recycle()
    }

    return actionBarSize
}

fun LinearLayoutCompat.animateToHeight(height: Int, animated: Boolean = true, duration: Long = 200) {

    // When animated, the move waits one duration before starting; otherwise it starts at once. The
    // move is animated over duration in both cases.
    val delay = if (animated) duration else 0L

    animate().apply {
        // This shifts the view by translationY pixels; it does not change the layout height.
        translationY(height.toFloat())
        this.duration = duration
        startDelay = delay
    }
}

fun ViewGroup.animateToWrapHeight(height: Int = 0, animationDuration: Long = 300) {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The target is the larger of the measured height and the requested minimum, for example
    // measured 120 and height 200 give 200.
    val animHeight = if (measuredHeight >= height) measuredHeight else height
    with(layoutParams) {
        // The height is zeroed before showing so the view starts collapsed. visibility here is the
        // view's, since LayoutParams has none.
        this.height = 0; visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(measuredHeight, animHeight)
        with(animator) {
            interpolator = AccelerateInterpolator()
            duration = animationDuration

            addUpdateListener {
                with(layoutParams) {
                    // Height grows from 0 to animHeight by fraction, for example 0.5 * 200 = 100.
                    // AccelerateInterpolator makes it start slowly.
                    this.height = (animHeight * animatedFraction).toInt()
                    setLayoutParams(layoutParams)
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At the end, height goes back to WRAP_CONTENT so later content changes resize
                    // the view. No setLayoutParams is called here, so the change applies on the
                    // next layout pass.
                    this@animateToWrapHeight.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
            })

            start()
        }
    }
}

fun getRotateAnimation(fromDegrees: Float, toDegrees: Float): RotateAnimation {
    // The pivot is the view's own center, at 0.5 of its width and height.
    return RotateAnimation(
        fromDegrees,
        toDegrees,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
}

fun getScaleAnimation(start: Float, end: Float): ScaleAnimation {
    // The same start and end on both axes give uniform scaling around the center.
    return ScaleAnimation(
        start,
        end,
        start,
        end,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
}

/**
 * color must be a color resource id, which is resolved through the context; it is not an ARGB
 * value.
 */
fun TextView.setTextColorAs(color: Int) { setTextColor(ContextCompat.getColor(context, color)) }

fun EditTextCustom.setPasswordVisibility(isVisible: Boolean) {
    // HideReturnsTransformationMethod shows plain text, and PasswordTransformationMethod masks it.
    transformationMethod = if (isVisible) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
}

/**
 * The helpers above for callers that use the Java-style form, e.g. ViewUtils.inflateView(parent, id).
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) { view.visibility = if (visible) View.VISIBLE else View.GONE }

    @JvmStatic
    @JvmOverloads
    fun inflateView(parent: ViewGroup, @LayoutRes viewResId: Int, attachToParent: Boolean = false): View =
        parent.inflateView(viewResId, attachToParent)

    @JvmStatic
    @JvmOverloads
    fun animateViewHeightTo(view: ViewGroup, height: Int, durationTime: Long = 300) = view.animateViewHeightTo(height, durationTime)

    @JvmStatic
    fun toPixels(dpValue: Int, context: Context): Float = de.codecentric.centerdevice.base.android.presentation.util.toPixels(dpValue, context)

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: AppCompatImageView, file: File, placeholderId: Int = -1, errorId: Int = -1) =
        view.loadImage(file, placeholderId, errorId)

    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: GlideUrl, makeCircular: Boolean, bitmapPlaceholder: Bitmap?) =
        view.loadImage(url, makeCircular, bitmapPlaceholder)

    @JvmStatic
    fun loadUserImageOrInitialsToImageView(view: AppCompatImageView, userName: String, imageUrl: String?) =
        view.loadUserImageOrInitialsToImageView(userName, imageUrl)

    @JvmStatic
    fun getScaleAnimation(start: Float, end: Float): ScaleAnimation =
        de.codecentric.centerdevice.base.android.presentation.util.getScaleAnimation(start, end)

    @JvmStatic
    fun getRotateAnimation(fromDegrees: Float, toDegrees: Float): RotateAnimation =
        de.codecentric.centerdevice.base.android.presentation.util.getRotateAnimation(fromDegrees, toDegrees)

    @JvmStatic
    fun getApproximateImageScaleOnDocumentImageView(view: PhotoView): Float = view.getApproximateImageScaleOnDocumentImageView()

    @JvmStatic
    fun createTypeFace(view: View, fontPath: String): Typeface = view.createTypeFace(fontPath)

    @JvmStatic
    fun setTextColorAs(view: TextView, color: Int) = view.setTextColorAs(color)

    @JvmStatic
    fun setPasswordVisibility(view: EditTextCustom, isVisible: Boolean) = view.setPasswordVisibility(isVisible)
}
