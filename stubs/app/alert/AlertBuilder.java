// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the alias name app.alert.AlertBuilder:
// collects title, message, view, buttons and items and creates an app.alert.AlertDialog.
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Each setter stores its value in params and returns the builder, so calls can be chained.
 * create() copies each field that was set onto a new dialog, and a list of items takes the place
 * of any custom view. show() creates the dialog and then shows it.
 */
public class AlertBuilder {
    private final Context context;
    private final int themeResId;
    /** AlertController.AlertParams (the builder's P): what create() builds the dialog from. */
    public final AlertParams params = new AlertParams();

    public static class AlertParams {
        public CharSequence title;
        public CharSequence message;
        public Drawable icon;
        public View view;
        public boolean cancelable = true;
        public CharSequence positiveButtonText, negativeButtonText, neutralButtonText;
        public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener, neutralButtonListener;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemsListener;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
    }

    public AlertBuilder(Context context) { this(context, 0); }

    public AlertBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public Context getContext() { return context; }

    public AlertBuilder setTitle(CharSequence title) { params.title = title; return this; }
    public AlertBuilder setTitle(int titleId) { return setTitle(context.getText(titleId)); }
    public AlertBuilder setMessage(CharSequence message) { params.message = message; return this; }
    public AlertBuilder setMessage(int messageId) { return setMessage(context.getText(messageId)); }
    public AlertBuilder setIcon(Drawable icon) { params.icon = icon; return this; }
    public AlertBuilder setIcon(int iconId) { return setIcon(context.getDrawable(iconId)); }
    public AlertBuilder setView(View view) { params.view = view; return this; }
    public AlertBuilder setCancelable(boolean cancelable) { params.cancelable = cancelable; return this; }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) { params.positiveButtonText = text; params.positiveButtonListener = listener; return this; }
    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) { return setPositiveButton(context.getText(textId), listener); }
    public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) { params.negativeButtonText = text; params.negativeButtonListener = listener; return this; }
    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) { return setNegativeButton(context.getText(textId), listener); }
    public AlertBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) { params.neutralButtonText = text; params.neutralButtonListener = listener; return this; }
    public AlertBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) { return setNeutralButton(context.getText(textId), listener); }
    public AlertBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) { params.items = items; params.itemsListener = listener; return this; }
    public AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener l) { params.onCancelListener = l; return this; }
    public AlertBuilder setOnDismissListener(DialogInterface.OnDismissListener l) { params.onDismissListener = l; return this; }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context, themeResId);
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.icon != null) dialog.setIcon(params.icon);
        if (params.items != null) {
            ListView list = new ListView(context);
            // Rows use the platform's simple_list_item_1 layout, not the AppCompat select-dialog
            // item layout that the real builder's list uses.
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, params.items));
            list.setOnItemClickListener((parent, v, position, id) -> {
                if (params.itemsListener != null) params.itemsListener.onClick(dialog, position);
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        if (params.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        if (params.neutralButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(params.onCancelListener);
        dialog.setOnDismissListener(params.onDismissListener);
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
