/*
 * Builds a titled text field as a vertical LinearLayout. During construction it inflates its child
 * layout into itself, reads the styled attributes, and applies the title, default text, helper
 * text, input type and autofill hint to the inner views. A TextChangeWatcher of kind 0 calls the
 * validation listener after each edit. setEnabled, setError, setValidMark and setOnClickListener
 * drive the text input box and edit field held in views.
 */
package formfield

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalin.magic.R
import com.elvalin.magic.view.account.common.LayoutEditText
import com.google.android.material.textfield.TextInputLayout
import app.magic.activity.ThemeAttributes

abstract class LabeledEditTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Declared lazy, but the backgroundColor initializer reads it first, so inflation happens
     * while the object is being constructed. Because of the cast, only subclasses that are also
     * LayoutEditText can be created; any other subclass fails here.
     */
    val views: Views by lazy {
        val layout = this as LayoutEditText
        // The field's children come from its own layout, inflated into it on first use.
        android.view.View.inflate(context, R.layout.labeled_edit_text, layout)
        Views(
            tvTitle = layout.findViewById(R.id.labeled_field_title)!!,
            etText = layout.findViewById(R.id.labeled_text_input)!!,
            layoutEt = layout.findViewById(R.id.labeled_field)!!,
        )
    }

    /**
     * Captured once from the freshly inflated box, so setEnabled can restore the original color
     * after showing white while disabled.
     */
    val backgroundColor: Int = views.layoutEt.boxBackgroundColor

    var localEnabled: Boolean

    val titleView: TextView = views.tvTitle
    val editTextView: EditText = views.etText
    val layoutView: TextInputLayout = views.layoutEt
    var showValidMark: Boolean = true

    @SuppressLint("CustomViewStyleable")
    private fun setAttrs(attrs: AttributeSet) {
        // Layout previews skip attribute parsing and keep the inflated defaults.
        if (isInEditMode) return
        val array: TypedArray = context.obtainStyledAttributes(attrs, ThemeAttributes.labeledEditText)
        warningText = array.getString(6)

        val title: String? = array.getString(3)
        val defaultText: String? = array.getString(0)
        val helperText: String? = array.getString(4)
        val autofill = array.getString(2)
        // TYPE_NULL serves as the not-set default, so a missing attribute leaves the edit field's
        // own input type in place.
        val inputType = array.getInt(1, InputType.TYPE_NULL)

        views.run {
            tvTitle.text = title
            etText.setText(defaultText).also {
                if (helperText != null) {
                    layoutEt.helperText = helperText
                    layoutEt.isHelperTextEnabled = true
                    layoutEt.setHelperTextTextAppearance(R.style.TextAppearance_MdcCaptionStyle)
                }
                if (inputType != InputType.TYPE_NULL) etText.inputType = inputType

                etText.onFocusChangeListener = View.OnFocusChangeListener { v, onFocus ->
                    v as TextView
                }
                autofill?.let { setAutofill(it) }
                // Added only after the default text is set, so that initial text does not trigger
                // validation.
                etText.addTextChangedListener(TextChangeWatcher(this@LabeledEditTextView, 0))
            }
        }

        // Returns the TypedArray to the system; the array must not be read after this.
        array.recycle()
    }

    var title: String? = null

    val text: String
        get() = views.etText.text.toString()

    open fun hasText(): Boolean = text.isNotEmpty()

    var listener: EditTextValidation? = null

    /**
     * Also records the state in localEnabled and clears any error shown. It switches the box
     * between the captured background and white, then passes the state on to the LinearLayout.
     */
    override fun setEnabled(enabled: Boolean) {
        localEnabled = enabled
        views.run {
            layoutEt.error = null
            layoutEt.isEnabled = enabled
            layoutEt.setBoxBackgroundColor(if (layoutEt.isEnabled) backgroundColor else Color.WHITE)
            etText.setPadding(
                if (etText.isEnabled) etText.paddingRight else 0,
                etText.paddingTop,
                etText.paddingRight,
                etText.paddingBottom
            )
        }
        super.setEnabled(enabled)
    }


    fun setError(errorString: String?) {
        views.layoutEt.error = errorString
    }

    var warningText: String? = null

    /**
     * Runs after every property initializer above it. As a result, views is already inflated, and
     * the warning text set by setAttrs is not overwritten by its null initializer.
     */
    init {
        orientation = VERTICAL
        localEnabled = super.isEnabled()
        attrs?.let(::setAttrs)
    }

    /**
     * Autofill hints exist only from API 26, so on older versions the hint is ignored.
     */
    fun setAutofill(autofill: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            views.etText.setAutofillHints(autofill)
        }
    }

    /**
     * A non-null listener makes the edit field unfocusable, so a tap acts as a click instead of
     * opening the keyboard. A null listener restores focusability, while clickable stays as it
     * was.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        l?.also {
            views.etText.run {
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = true
            }
        } ?: views.etText.run {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        views.etText.setOnClickListener(l)
    }

    fun setText(text: String?) {
        views.etText.setText(text)
    }

    fun setValidMark(isGreen: Boolean) {
        if (isGreen) {
            views.layoutEt.endIconDrawable = context.getDrawable(R.drawable.mtrl_ic_cancel)
        } else {
            views.layoutEt.endIconDrawable = null
        }
    }

    fun setValidationListener(editTextValidation: EditTextValidation) {
        listener = editTextValidation
    }
}
