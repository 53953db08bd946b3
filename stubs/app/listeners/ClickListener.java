// Stands in for the dialog button listener type (DialogInterface.OnClickListener) under the name
// app.listeners.ClickListener that InsetAlertDialogBuilder's compat setter takes.
package app.listeners;

import android.content.DialogInterface;

public interface ClickListener extends DialogInterface.OnClickListener {
}
