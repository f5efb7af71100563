/*
 * Animates ViewPager pages by their position offset f, where 0 is the centered page, -1 is one
 * page to the left and 1 is one page to the right. The style comes from the constructor constant.
 * ROTATE only tilts the page around Y. The other styles compute scale, alpha and x-translation and
 * then apply all four properties at once. An unknown type returns and leaves the page untouched.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ViewPageTransformer(private val transformType: Int) : ViewPager.PageTransformer {

    companion object {
        const val ROTATE = 1
        const val ZOOMOUT = 2
        const val GALLERY = 3
        const val INTERPOLATION = 4
    }

    override fun transformPage(page: View, f: Float) {
        if (transformType == ROTATE) {
            // Linear tilt: f = 1 gives -30 degrees and f = -1 gives 30 degrees.
            page.rotationY = f * -30f
        } else {

            val scaleFactor: Float
            var alpha = 1.0f
            var xTransform = 0.0f

            when (transformType) {
                ZOOMOUT -> if (f < 0 && f > -1) {
                    // Example f = -0.5: scale 0.85 + 0.5 * 0.15 = 0.925, alpha max(0.35, 0.5) =
                    // 0.5, translationX = 0.5 * width. The shift cancels the slide, so the left
                    // page shrinks in place.
                    scaleFactor = 0.85f + abs(abs(f) - 1) * (1 - 0.85f)
                    alpha = 0.35f.coerceAtLeast(1 - abs(f))
                    xTransform = -page.width * f
                    if (xTransform <= -page.width) xTransform = 0.0f
                } else//非当前界面和相邻界面，scaleFactor恒为1
                    scaleFactor = 1.0f
                GALLERY -> if (f > 0 && f < 1) {
                    // Only the page entering from the right is affected. Example f = 0.5: scale
                    // 0.875, translation -0.5 * width, alpha 0.5.
                    scaleFactor = 0.75f + (1 - abs(f)) * 0.25f
                    xTransform = -page.width * f
                    alpha = 1 - f
                } else
                    scaleFactor = 1.0f
                INTERPOLATION -> if (f >= -1 && f <= 1) {
                    // Scale never drops below 0.85. Example f = 0.1 gives 0.9.
                    scaleFactor = 0.85f.coerceAtLeast(1 - abs(f))
                    val vMargin = (page.height * (1 - scaleFactor)) / 2.0f
                    val hMargin = (page.width * (1 - scaleFactor)) / 2.0f
                    // The margins are half the size lost to scaling, for example 0.05 * width and
                    // 0.05 * height at scale 0.9. The sign pulls side pages toward the center.
                    xTransform = if (f < 0) hMargin - vMargin / 2 else -hMargin + vMargin / 2

                    //alpha 保持与 scaleFactor 相同的变化规律
                    alpha = (0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1.0f - 0.5f))
                } else
                    scaleFactor = 1.0f
                else -> return
            }
            // Pages outside a style's range still reach here with alpha 1, translation 0 and scale
            // 1, which clears values left from earlier frames.
            page.alpha = alpha
            page.translationX = xTransform
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }
    }
}
