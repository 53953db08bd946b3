package app.binding

import android.app.Dialog
import android.view.View

/** A dialog's bound layout: its root view and the dialog it is shown in (app.functions.SwitchFunction0 kind 20). */
class DialogBinding(@JvmField val root: View, @JvmField val dialog: Dialog?)
