/*
 * Shows a ContentLoadingProgressBar with a label. Both are inflated in the constructor outside
 * edit mode, and the label's initial text comes from the LoadingProgressBar styleable. show
 * cancels any running fade, restores full opacity and displays both views. hide fades both to
 * alpha 0 and hides each one only when its fade ends. In edit mode nothing is inflated, so the
 * lateinit label and progressBar stay unset.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class LoadingProgressBar : RelativeLayout {

    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var label: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!this.isInEditMode) {
            this.init(context, attrs)
        }
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val view = View.inflate(context, R.layout.loading_progress_bar, this)
        label = view.findViewById(BaseR.id.label)
        progressBar = view.findViewById(BaseR.id.loading_progress_bar)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, BaseR.styleable.LoadingProgressBar)
        // Null when the attribute is absent, which leaves the label without text.
        val text: String? = typedArray.getString(0)
        label.text = text
        typedArray.recycle()
    }

    fun setLabel(loadingText: String) {
        label.text = loadingText
    }

    fun show() {
        // The listener is removed before cancel because cancelling an animator also ends it.
        // Otherwise the end callback from a pending hide would run and make the label invisible
        // right after show.
        label.animate().setListener(null).cancel()
        // hide leaves alpha at 0, so alpha must be reset here or the views would stay transparent.
        label.alpha = 1f
        progressBar.animate().setListener(null).cancel()
        progressBar.alpha = 1f
        makeVisible(label)
        // ContentLoadingProgressBar may delay showing the bar instead of displaying it at once.
        progressBar.show()
    }

    fun hide() {
        // The label is made invisible only in the end callback, so it stays laid out and fading
        // until the animation finishes.
        label.animate().alpha(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        makeInvisible(label)
                    }
                }
            )
        progressBar.animate().alpha(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // alpha stays 0 after this, and only the next show restores it to 1.
                        progressBar.hide()
                    }
                }
            )
    }
}
