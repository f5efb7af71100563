/*
 * Wraps an inflated text field and clear button in a search box that reports text changes to a
 * TextChangedListener. A public initViews must run first. Until then editText and clearBtn are
 * null, most calls do nothing, and the keyboard calls throw. An inner TextWatcher shows or hides
 * the clear button on each change. It reports an emptied field at once and any other text after
 * 500 ms with no further change, since each new change cancels the pending report on the shared
 * handler. updateTextWithoutNotifyingListeners detaches that watcher while it rewrites the text.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.TextChangedListener
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.util.makeInvisible
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R as AppR

class SearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    var editText: EditTextCustom? = null
    private var clearBtn: ImageButton? = null
    private var textChangedListener: TextChangedListener? = null
    private var isSearchBar = true

    /**
     * One watcher instance is reused so that the same object can be removed and added again in
     * updateTextWithoutNotifyingListeners.
     */
    private val textChangeListener: TextChangeListener by lazy {
        TextChangeListener()
    }
    /**
     * Holds the pending debounced report, so onTextChanged can cancel it with
     * removeCallbacksAndMessages(null).
     */
    private val debounceHandler = Handler()


    /**
     * let you define some properties
     */
    fun initViews(textChangedListener: TextChangedListener, hint: String, isSearchBar: Boolean) {
        // Assigning isSearchBar after inflation still works, because the clear-button listener
        // reads the field only when it is clicked.
        initViews(textChangedListener, hint)
        this.isSearchBar = isSearchBar
    }

    /**
     * The colour goes to the inner field rather than this layout, and on API 21+ it also tints the
     * field's background.
     */
    override fun setBackgroundColor(color: Int) {
        editText?.setBackgroundColor(color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText?.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    fun setTextColor(color: Int){
        editText?.setTextColor(color)
    }

    /**
     * let you define some properties
     */
    private fun initViews(textChangedListener: TextChangedListener, editTextHint: String) {
        initViews(textChangedListener)
        editText?.hint = editTextHint
    }

    /**
     * Inflates the layout and wires up the text field and its clear button
     */
    private fun initViews(textChangedListener: TextChangedListener?) {
        // With a null listener nothing is inflated, so the fields stay null.
        if (textChangedListener != null) {
            this.textChangedListener = textChangedListener
            val inflater = LayoutInflater.from(context)
            inflater.inflate(AppR.layout.clearable_edit_text_layout, this, true)
            editText = this.findViewById(R.id.clearable_edit)
            if (editText != null) {
                editText?.apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    // This default hint is replaced right afterwards when the two-argument
                    // initViews sets the caller's hint.
                    hint = resources.getString(AppR.string.document_list_fulltext_search_hint)
                    onFocusChangeListener = MyFocusChangeListener(R.id.clearable_edit)
                    addTextChangedListener(textChangeListener)

                }
            }

            clearBtn = this.findViewById(R.id.clearable_button_clear)
            if (clearBtn != null) {
                clearBtn?.setOnClickListener {
                    editText?.setText("")
                    // Clearing always empties the text, which the watcher reports at once as
                    // empty. Only in search-bar mode does it also drop focus and hide the
                    // keyboard.
                    if (isSearchBar) {
                        editText?.clearFocus()
                        hideKeyboard()
                    }
                }
            }
        }

    }

    fun requestFocusForText(){
        editText?.requestFocus()
    }

    fun hideKeyboard() {
        // The non-null assertion throws if initViews has not inflated the field yet.
        editText!!.let { it -> KeyboardUtils.hideKeyboard(it.context, it) }
    }

    fun showKeyboard() {
        editText!!.let { it -> KeyboardUtils.showKeyboard(it.context, it) }
    }

    /**
     * Updates the current text buffer, so the users search query for facet selections is preserved
     */
    fun updateTextWithoutNotifyingListeners(text: String) {
        // While the watcher is detached, the rewrite neither reaches the listener nor updates the
        // clear button's visibility.
        editText?.let { editText ->
            editText.removeTextChangedListener(textChangeListener)
            appendSearchTerm(editText, text)
            editText.addTextChangedListener(textChangeListener)
        }
    }

    /**
     * Finds the current search query and adds the given text as a new term
     */
    private fun appendSearchTerm(editText: EditTextCustom, text: String) {

        // Replaces the last space-separated word with the new term. For example, "foo ba" gives
        // "foo" + " bar " = "foo bar ", and an empty field gives " bar ", trimmed to "bar ". A
        // trailing space leaves an empty last word, so "foo " keeps "foo".
        val updatedText =
                editText.text.toString()
                        .split(' ')
                        .dropLast(1)
                        .fold(
                                initial = "",
                                operation = { acc, term ->
                                    if (acc.isBlank()) {
                                        term
                                    } else {
                                        "$acc $term"
                                    }
                                }
                        )
                        .trimStart()
                        .trim() + " $text "

        // trimStart removes the leading space that remains when no earlier words are kept.
        editText.setText(updatedText.trimStart())
    }

    /**
     * Property form of getText/setText and setHint, as callers use them.
     */
    var text: String
        /**
         * JvmName gives these accessors different JVM names so they do not clash with the getText,
         * setText and setHint functions below.
         */
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    var hint: String
        @JvmName("getHintValue") get() = editText?.hint?.toString() ?: ""
        @JvmName("setHintValue") set(value) = setHint(value)

    fun getText(): String {
        return editText?.text.toString()
    }

    fun setText(text : String){
        editText?.setText(text)
    }

    fun setHint(hint : String){
        editText?.hint = hint
    }

    /**
     * Only the inner field's enabled state is changed. The layout itself is left as it was.
     */
    override fun setEnabled(enabled: Boolean){
        editText?.isEnabled = enabled
    }

    fun placeCursorToEnd() {
        editText?.let { editText ->
            postDelayed(
                    {
                        // This runs 100 ms later on the view's queue and uses the text length at
                        // that moment.
                        editText.setSelection(editText.text.toString().length)
                    },
                    100
            )

        }
    }

    private inner class TextChangeListener : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * onTextChanged runs before afterTextChanged for the same edit, so any earlier pending
         * report is cancelled before a new one is posted. Whitespace-only text hides the clear
         * button.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // remove previous callbacks
            debounceHandler?.removeCallbacksAndMessages(null)

            if (s.trim().isNotEmpty()) {
                clearBtn?.makeVisible()
            } else {
                clearBtn?.makeInvisible()
            }
        }

        override fun afterTextChanged(s: Editable) {
            // an emptied field is reported at once, other changes after a 500 millis debounce
            if (s.toString().isEmpty()) {
                // Whitespace-only text is not empty here, so it is debounced rather than reported
                // at once.
                textChangedListener?.afterTextChanged(s.toString())
            } else {
                // The lambda calls toString on the Editable when it runs, so the report carries
                // the text as it is after the 500 ms.
                debounceHandler?.postDelayed({ textChangedListener?.afterTextChanged(s.toString()) }, 500)
            }
        }
    }

}
