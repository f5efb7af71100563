/*
 * A text view with a clear button, both inflated by initViews. Before initViews runs, the view
 * fields are null, and setText, getText, enable and disable work only through ?. calls. Clicking
 * the text runs the caller's listener; disable removes it and enable restores it from the stored
 * copy. The clear button empties the text, hides itself and notifies the ClearingTextCallback.
 * setText shows the button for any non-empty text and hides it for the empty string.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

/**
 * A clickable TextView with a button that clears its text
 */
class ClearingTextView : LinearLayout {


    private var clearText: TextViewCustom? = null
    private var clearBtn: ImageButton? = null
    /**
     * Kept so that enable can reattach the same listener after disable has removed it.
     */
    private var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun initViews(hint: String, onClickListener: OnClickListener, callback: ClearingTextCallback) {

        LayoutInflater.from(context).inflate(
            R.layout.clearable_text_layout,
            this,
            true
        )
        clickListener = onClickListener

        // The !! throws a NullPointerException if the inflated layout has no view with this id.
        clearText = findViewById<TextViewCustom>(BaseR.id.clearable_text)!!.apply {
            setOnClickListener(clickListener)
            setHint(hint)
        }
        clearBtn = findViewById<ImageButton>(BaseR.id.clearable_text_button)!!.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only a click on this button calls onCleared; setText("") clears the text
                    // without notifying the callback.
                    clearText!!.setText("")
                    makeInvisible(clearBtn!!)
                    callback.onCleared()
                }
            })
        }
    }

    /**
     * Property form of getText/setText, as callers use them.
     */
    var text: String
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    fun getText(): String {
        return clearText?.text.toString()
    }

    fun setText(text: String) {
        // An empty string hides the clear button, because there is nothing to clear. Any other
        // value, even whitespace, shows it.
        if (text == "") {
            clearText?.setText("")
            clearBtn?.let { makeInvisible(it) }
        } else {
            clearText?.setText(text)
            clearBtn?.let { makeVisible(it) }
        }
    }

    fun disable() {
        clearText?.setOnClickListener(null)
    }

    fun enable() {
        // Before initViews has run, clickListener is null and enable leaves the text without a
        // listener.
        if (clickListener != null) {
            clearText?.setOnClickListener(clickListener)
        }
    }

    interface ClearingTextCallback {
        fun onCleared()
    }
}
