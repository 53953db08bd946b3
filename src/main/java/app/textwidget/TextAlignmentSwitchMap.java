/*
 * A zero-filled array sized to the TextAlignment constants. No slot is set here, so every lookup
 * gives 0.
 */
package app.textwidget;

import com.elvalin.mothership.model.TextWidget;

public abstract class TextAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$elvalin$mothership$model$TextWidget$TextAlignment = new int[TextWidget.TextAlignment.values().length];
}
