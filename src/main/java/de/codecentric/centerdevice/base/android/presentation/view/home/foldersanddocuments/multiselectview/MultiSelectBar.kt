/*
 * Shows a selection bar that switches between a start area, when nothing is selected, and a
 * notification area with a pluralised count. It forwards cancel and menu taps to a registered
 * MultiSelectCallback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.view_multi_select_bar.view.*

class MultiSelectBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var callback: MultiSelectCallback? = null

    // The child views exist only after this runs, so the show and hide methods must not be called
    // earlier. Select-all stays hidden and gets no listener.
    override fun onFinishInflate() {
        super.onFinishInflate()
        inflate(context, R.layout.view_multi_select_bar, this)

        multi_select_bar_cancel.setOnClickListener(this)

        multi_select_bar_select_all.makeGone()

        multi_select_bar_menu.setOnClickListener(this)
    }

    fun showEmpty() {
        bar_start.makeVisible()
        bar_notification.makeGone()
    }

    // A count of 0 falls back to showEmpty; e.g. a count of 3 picks the plural form for 3 and
    // formats 3 into it.
    fun hideEmpty(count: Int) {
        if (count == 0) {
            showEmpty()
            return
        }

        bar_start.makeGone()
        bar_notification.makeVisible()
        multi_select_bar_selected.text = String.format(resources.getQuantityString(R.plurals.documents, count), count)
    }

    fun hideAll() {
        bar_start.makeGone()
        bar_notification.makeGone()
    }

    fun setMultiSelectCallback(multiSelectCallback: MultiSelectCallback) {
        this.callback = multiSelectCallback
    }

    // Taps that arrive before a callback is set are ignored.
    override fun onClick(view: View) {
        when (view) {
            multi_select_bar_cancel -> {
                callback?.onCancel()
            }
            multi_select_bar_menu -> {
                callback?.onMenu()
            }
        }
    }

}
