/*
 * Dismisses one AccountBottomSheetFragment from two triggers: a back press through the handle's
 * callback, and a click on any view this listener is attached to. true is passed to the back-press
 * base constructor.
 */
package app.di;

import android.view.View;

import app.backpress.OnBackPressedCallbackHandle;

public final class DismissDialogListener extends OnBackPressedCallbackHandle implements View.OnClickListener
{
    public final AccountBottomSheetFragment dialog;
    public DismissDialogListener(AccountBottomSheetFragment bottomsheetdialogfragment)
    {
        super(true);
        dialog = bottomsheetdialogfragment;
    }

    @Override // app.backpress.OnBackPressedCallbackHandle
    public final void handleOnBackPressed()
    {
        dialog.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
