// Stand-in for Material's TextInputLayout: a vertical layout around an EditText that keeps the hint,
// the error and helper texts (shown in a text view under the field) and the end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public static final int END_ICON_CUSTOM = -1;
    public static final int END_ICON_NONE = 0;
    public static final int END_ICON_PASSWORD_TOGGLE = 1;
    public static final int END_ICON_CLEAR_TEXT = 2;
    public static final int END_ICON_DROPDOWN_MENU = 3;

    private EditText editText;
    private CharSequence hint;
    private boolean hintEnabled = true;
    private final TextView indicatorView;
    private CharSequence error;
    private boolean errorEnabled;
    private CharSequence helperText;
    private boolean helperTextEnabled;
    private int endIconMode = END_ICON_NONE;
    private Drawable endIconDrawable;
    private Drawable startIconDrawable;
    private OnClickListener endIconClickListener;
    private int boxStrokeColor;
    private boolean counterEnabled;
    private int counterMaxLength = -1;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        indicatorView = new TextView(context);
        indicatorView.setVisibility(GONE);
        super.addView(indicatorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            hint = hintRes != 0 ? context.getText(hintRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added as an ordinary child, while Material throws
        // IllegalArgumentException and allows only one.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            if (hint == null) hint = editText.getHint();
            super.addView(child, 0, params);
            return;
        }
        super.addView(child, index < 0 ? getChildCount() - 1 : index, params);
    }

    private int boxBackgroundColor;
    private int helperTextAppearance;

    public int getBoxBackgroundColor() {
        return boxBackgroundColor;
    }

    public void setBoxBackgroundColor(int color) {
        boxBackgroundColor = color;
    }

    /**
     * Error and helper share one view here, so this appearance also covers errors and is applied
     * only while one of them is enabled; Material keeps separate views and always applies it to
     * the helper.
     */
    public void setHelperTextTextAppearance(int resId) {
        helperTextAppearance = resId;
        if (helperTextEnabled || errorEnabled) indicatorView.setTextAppearance(resId);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        return hintEnabled ? hint : null;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public void setHintEnabled(boolean enabled) {
        hintEnabled = enabled;
    }

    public void setError(CharSequence errorText) {
        if (errorText == null || errorText.length() == 0) {
            error = null;
            if (errorEnabled) updateIndicator();
            return;
        }
        if (!errorEnabled) setErrorEnabled(true);
        error = errorText;
        updateIndicator();
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) error = null;
        updateIndicator();
    }

    public void setHelperText(CharSequence text) {
        if (text == null || text.length() == 0) {
            if (helperTextEnabled) setHelperTextEnabled(false);
        } else {
            if (!helperTextEnabled) setHelperTextEnabled(true);
            helperText = text;
        }
        updateIndicator();
    }

    public CharSequence getHelperText() {
        return helperTextEnabled ? helperText : null;
    }

    public boolean isHelperTextEnabled() {
        return helperTextEnabled;
    }

    public void setHelperTextEnabled(boolean enabled) {
        helperTextEnabled = enabled;
        if (!enabled) helperText = null;
        updateIndicator();
    }

    private void updateIndicator() {
        CharSequence shown = errorEnabled && error != null ? error : helperTextEnabled ? helperText : null;
        indicatorView.setText(shown);
        indicatorView.setVisibility(shown == null ? GONE : VISIBLE);
        refreshDrawableState();
    }

    public int getEndIconMode() {
        return endIconMode;
    }

    /**
     * Only stores the mode, and no icon, password toggle or dropdown is set up as Material does.
     */
    public void setEndIconMode(int mode) {
        endIconMode = mode;
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconDrawable = drawable;
    }

    public void setEndIconDrawable(int resId) {
        setEndIconDrawable(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public Drawable getEndIconDrawable() {
        return endIconDrawable;
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        endIconClickListener = listener;
    }

    /** What a tap on the end icon does. */
    public void performEndIconClick() {
        if (endIconClickListener != null) {
            endIconClickListener.onClick(this);
        } else if (endIconMode == END_ICON_CLEAR_TEXT && editText != null) {
            editText.getText().clear();
        }
    }

    public void setStartIconDrawable(Drawable drawable) {
        startIconDrawable = drawable;
    }

    public Drawable getStartIconDrawable() {
        return startIconDrawable;
    }

    public void setBoxStrokeColor(int color) {
        boxStrokeColor = color;
    }

    public int getBoxStrokeColor() {
        return boxStrokeColor;
    }

    /**
     * Stored only, so no counter view appears and going over the maximum changes nothing, unlike
     * Material.
     */
    public void setCounterEnabled(boolean enabled) {
        counterEnabled = enabled;
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }

    public void setCounterMaxLength(int max) {
        counterMaxLength = max;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }
}
