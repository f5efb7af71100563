/*
 * A bar that shows how many documents a search found and forwards reset, back and go-to-results
 * clicks to a Callback. After inflation it binds its two text views and starts in the
 * zero-document state. setNumberOfDocuments and setNoResults switch the reset/back view between
 * the onReset and onNoResults handlers. The callback is cleared on detach, so clicks do nothing
 * until setCallback is called again.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

class SearchFilterResultsNotification @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var callback: Callback? = null

    private var resetOrBack: TextViewCustom? = null
    private var goToResultsText: TextViewCustom? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // View lookups are skipped in the layout editor preview.
        if (!isInEditMode) {
            initViews()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * For example, 3 shows "3" followed by the plural text, 1 uses the singular text, and 0 or a
     * negative count uses the zero text.
     */
    fun setNumberOfDocuments(count: Int) {
        val id = when {
            count > 1 -> R.string.search_documents_found
            count == 1 -> R.string.search_documents_found_one
            else -> R.string.search_zero_documents_found
        }
        goToResultsText?.text = "$count ${context.getString(id)}"
        goToResultsText.makeVisible()
        resetOrBack?.text = context.getString(R.string.search_reset)
        // Puts back the reset handler in case setNoResults replaced it.
        resetOrBack?.setOnClickListener { callback?.onReset() }
    }

    /**
     * Hides the results link and turns the reset view into a back action.
     */
    fun setNoResults() {
        goToResultsText?.makeGone()
        resetOrBack?.text = context.getString(R.string.go_back)
        // Replaces the reset click handler until setNumberOfDocuments puts it back.
        resetOrBack?.setOnClickListener { callback?.onNoResults() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        callback = null
    }

    private fun initViews() {
        resetOrBack = findViewById(de.codecentric.centerdevice.base.android.R.id.search_view_reset)
        resetOrBack?.setOnClickListener { callback?.onReset() }

        goToResultsText = findViewById(de.codecentric.centerdevice.base.android.R.id.search_view_go_to_results)
        goToResultsText?.setOnClickListener { callback?.onGoToResults() }

        // Starts the bar at the zero-document text, with the reset handler attached.
        setNumberOfDocuments(0)
    }

    interface Callback {

        fun onReset()

        fun onGoToResults()

        fun onNoResults()
    }
}
