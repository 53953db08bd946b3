/*
 * Stores only the CheckedTextView inside a RadioIndicatorTextButton; the root button argument is
 * not kept.
 */
package app.binding;

import android.widget.CheckedTextView;

import com.elvalin.magic.view.me.zalnoro.RadioIndicatorTextButton;

public final class RadioTextButtonBinding {
    public final CheckedTextView checkedText;

    public RadioTextButtonBinding(RadioIndicatorTextButton rootView,
        CheckedTextView checkedText) {
        this.checkedText = checkedText;
    }
}
