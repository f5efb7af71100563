/*
 * A ClearingEditText variant that inflates its own multi-line layout into itself and exposes the
 * field found there as multiLineEditText. The inherited editText and clear button stay null unless
 * the parent's public initViews is also called.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class MultilineClearingEditText : ClearingEditText {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    var multiLineEditText: EditTextCustom? = null

    fun initViews(hint: String) {
        initViews()
        // Set after inflation, because multiLineEditText is null until initViews has found it.
        multiLineEditText?.hint = hint
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(
            R.layout.multi_line_clearable_edit_text_layout,
            this,
            true
        )
        multiLineEditText = findViewById(BaseR.id.multiline_clearable_edit)
    }
}
