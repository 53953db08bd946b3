// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the alias name app.alert.AlertBuilder:
// collects title, message, view, buttons and items and creates an app.alert.AlertDialog.
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertBuilder {
    private final Context context;
    private final int themeResId;
    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View view;
    private boolean cancelable = true;
    private CharSequence positiveText, negativeText, neutralText;
    private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemsListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public AlertBuilder(Context context) { this(context, 0); }

    public AlertBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public Context getContext() { return context; }

    public AlertBuilder setTitle(CharSequence title) { this.title = title; return this; }
    public AlertBuilder setTitle(int titleId) { return setTitle(context.getText(titleId)); }
    public AlertBuilder setMessage(CharSequence message) { this.message = message; return this; }
    public AlertBuilder setMessage(int messageId) { return setMessage(context.getText(messageId)); }
    public AlertBuilder setIcon(Drawable icon) { this.icon = icon; return this; }
    public AlertBuilder setIcon(int iconId) { return setIcon(context.getDrawable(iconId)); }
    public AlertBuilder setView(View view) { this.view = view; return this; }
    public AlertBuilder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) { positiveText = text; positiveListener = listener; return this; }
    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(context.getText(textId), listener); }
    public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) { negativeText = text; negativeListener = listener; return this; }
    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) { return setNegativeButton(context.getText(textId), listener); }
    public AlertBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) { neutralText = text; neutralListener = listener; return this; }
    public AlertBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) { return setNeutralButton(context.getText(textId), listener); }
    public AlertBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) { this.items = items; itemsListener = listener; return this; }
    public AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener l) { onCancelListener = l; return this; }
    public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener l) { onDismissListener = l; return this; }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context, themeResId);
        if (title != null) dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        if (icon != null) dialog.setIcon(icon);
        if (items != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener((parent, v, position, id) -> {
                if (itemsListener != null) itemsListener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        dialog.setCancelable(cancelable);
        if (cancelable) dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(onCancelListener);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
