/*
 * Wraps an EditTextCustom and a clear button, which are inflated only when initViews receives a
 * non-null TextChangedListener. Until then editText and clearBtn stay null, and the calls made on
 * them through ?. do nothing. While the user types, the clear button is shown or hidden depending
 * on whether the trimmed text is non-empty. Each edit is forwarded to the listener, except writes
 * made through setText, which switch forwarding off. The clear button empties the field and, for
 * search bars, also drops focus and closes the soft keyboard through the InputMethodManager taken
 * at construction.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

open class ClearingEditText : RelativeLayout {

    var editText: EditTextCustom? = null
    private var clearBtn: ImageButton? = null
    private var textChangedListener: TextChangedListener? = null
    /**
     * Assigned only when the view is not in edit mode, and hideKeyboard relies on it being set.
     */
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Set to false only while setText writes, so that afterTextChanged does not report changes
     * made by code to textChangedListener.
     */
    private var isTextChangeListenerEnabled = true
    /**
     * Defaults to true and is changed only by the public initViews. The clear-button click reads
     * it when the click happens.
     */
    private var isSearchBar = true


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!isInEditMode) {
            inputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }


    /**
     * isSearchBar is set after inflation. This order is harmless because the click handler reads
     * the field only when the button is clicked.
     */
    fun initViews(textChangedListener: TextChangedListener, hint: String, isSearchBar: Boolean) {
        initViews(textChangedListener, hint)
        this.isSearchBar = isSearchBar
    }
    private fun initViews(textChangedListener: TextChangedListener?, hint: String?) {
        initViews(textChangedListener)
        // Runs after the inflating overload, so this hint replaces the default search hint set
        // there.
        editText?.hint = hint
    }

    /**
     * The colour goes to the inner field rather than to this layout. On API 21 and later it is
     * also applied as the field's background tint, so the tint matches the colour.
     */
    override fun setBackgroundColor(color: Int) {
        editText?.setBackgroundColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) editText?.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setTextColor(color: Int) {
        editText?.setTextColor(color)
    }

    private fun initViews(textChangedListener: TextChangedListener?) {
        // With a null listener nothing is inflated and all view fields stay null.
        textChangedListener?.let {
            this.textChangedListener = it

            // attachToRoot true adds the inflated views as children of this layout, which the
            // following findViewById calls then search.
            LayoutInflater.from(context).inflate(
                R.layout.clearable_edit_text_layout,
                this,
                true
            )
            editText = findViewById(BaseR.id.clearable_edit)
            editText?.apply {
                // Plain text class with no variation flags, replacing any inputType set in the
                // layout.
                inputType =  InputType.TYPE_CLASS_TEXT
                hint = resources.getString(R.string.document_list_fulltext_search_hint)
                onFocusChangeListener =
                    MyFocusChangeListener(
                        BaseR.id.clearable_edit
                    )
                addTextChangedListener(TextChangeListener())
            }
            clearBtn = findViewById(BaseR.id.clearable_button_clear)
            clearBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    editText?.setText("")
                    if (isSearchBar) {
                        editText?.clearFocus()
                        hideKeyboard()
                    }
                }
            })
        }
    }


    fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * Property form of getText/setText and setHint, as callers use them.
     */
    var text: String
        /**
         * JvmName keeps the property accessors from clashing on the JVM with the explicit getText
         * and setText functions, which have the same signatures.
         */
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    var hint: String
        @JvmName("getHintValue") get() = editText?.hint?.toString() ?: ""
        @JvmName("setHintValue") set(value) = setHint(value)

    fun getText(): String {
        return editText?.text.toString()
    }

    fun setText(text: String) {
        // Disabling the flag around the write means the watcher still updates the clear button,
        // but afterTextChanged does not notify the listener.
        isTextChangeListenerEnabled = false
        editText?.setText(text)
        isTextChangeListenerEnabled = true
    }

    fun setHint(hint: String) {
        editText?.hint = hint
    }

    /**
     * Only the inner field is enabled or disabled. The layout's own state is left unchanged
     * because super.setEnabled is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        editText?.isEnabled = enabled
    }

    inner class TextChangeListener : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // trim removes leading and trailing characters up to and including space. For example,
            // "  " gives 0 and hides the button, while " a " gives 1 and shows it.
            val txt = s.toString().trim { it <= ' ' }.length
            if (txt > 0) {
                clearBtn?.let { makeVisible(it) }
            } else {
                clearBtn?.let { makeInvisible(it) }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (isTextChangeListenerEnabled) {
                // Both branches make the same call, so an emptied field is reported to the
                // listener just like any other text.
                if (s.toString().isEmpty()) {
                    textChangedListener?.afterTextChanged(s.toString())
                } else {
                    textChangedListener?.afterTextChanged(s.toString())
                }
            }
        }
    }
}
