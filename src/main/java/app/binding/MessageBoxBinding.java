/*
 * Holds the MessageBoxView root together with its icon and text views, all fixed at construction;
 * it carries no binding logic of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvalin.magic.view.utils.MessageBoxView;

public final class MessageBoxBinding {

    public final MessageBoxView messageBox;
    public final ImageView iconView;
    public final TextView textView;

    public MessageBoxBinding(MessageBoxView messageBox,
        ImageView iconView, TextView textView) {
        this.messageBox = messageBox;
        this.iconView = iconView;
        this.textView = textView;
    }
}
