/*
 * Runs when a dialog is shown and picks its work by kind. For 0 it tells the in-app message's
 * lifecycle listener that the message view opened. For any other kind it stretches a bottom sheet
 * to the screen height, configures its behavior and attaches a collapse callback. The fragment and
 * dialog are cast according to kind, so each kind must be paired with the matching fragment type.
 * InAppMessageDialogFragment installs this listener with kind 0 from onCreateDialog.
 */
package app.sheet

import android.content.DialogInterface
import android.view.View
import logging.AppLogger
import app.di.AccountBottomSheetFragment
import app.di.BottomSheetCollapseCallback
import app.parsing.InAppActionParser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import i.z_2

/**
 * OnShowListener for dialog fragments.
 *
 * kind=0: InAppMessageDialogFragment — notifies the message listener that the message was opened.
 * Any other kind: AccountBottomSheetFragment — sizes the bottom sheet to the screen height, expands it
 *         and registers a collapse callback.
 */
class DialogShowListener(
    private val fragment: z_2,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val ctx =
                    (fragment as InAppMessageDialogFragment).message ?: return
                AppLogger.instance.log("notifyOnAfterOpen")
                ctx.lifecycleListener.afterOpened(ctx.inAppMessageView, ctx.inAppMessage)
            }
            else -> {
                // These casts throw ClassCastException unless a non-zero kind is paired with a
                // BottomSheetDialog and an AccountBottomSheetFragment.
                val dialog = di as BottomSheetDialog
                val sheetFragment = fragment as AccountBottomSheetFragment

                // The !! throws if the dialog layout lacks design_bottom_sheet.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from<View>(bottomSheet)

                val params = bottomSheet.layoutParams
                // The sheet takes the full display height, for example 2400 px on a 2400 px
                // screen; without a resolvable context the height falls back to 0.
                params.height =
                    InAppActionParser.contextOf(sheetFragment)?.resources?.displayMetrics?.heightPixels ?: 0
                bottomSheet.layoutParams = params

                behavior.J = true
                behavior.J(3)
                // The fragment keeps the behavior and callback so it can reach them after onShow
                // returns.
                sheetFragment.bottomSheet = behavior

                val isDraggable = sheetFragment.initData.isDraggable
                val collapseCallback = BottomSheetCollapseCallback(isDraggable, behavior)
                sheetFragment.bottomSheetCallback = collapseCallback
                val callbacks = behavior.W
                // The callback is added only when the behavior's list does not already contain an
                // equal one.
                if (!callbacks.contains(collapseCallback)) {
                    callbacks.add(collapseCallback)
                }
            }
        }
    }
}
