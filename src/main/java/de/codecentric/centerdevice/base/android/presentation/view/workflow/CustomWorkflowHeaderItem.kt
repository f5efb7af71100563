/*
 * A compound view that inflates its header layout into itself and sets the header label through
 * setText.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.custom_workflow_header_item.view.*

class CustomWorkflowHeaderItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    init {
        // attachToRoot is true, so the inflated views sit inside this view, and setText can reach
        // them.
        LayoutInflater.from(context).inflate(R.layout.custom_workflow_header_item, this, true)
    }

    fun setText(text: String) {
        workflow_header_item_text.text = text
    }
}
