package app.work

import android.app.AlertDialog
import android.content.Context

/**
 * The app's merged screen helpers; only the confirm dialog the web pages' script confirmations use
 * is here so far.
 */
object FragmentAccess {
    /** A two-button dialog: the positive button runs [onConfirm], the negative one [onCancel]. */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String,
        positiveText: String,
        onConfirm: () -> Unit,
        negativeText: String,
        onCancel: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /** The NavController of the navigation host a fragment sits in. */
    @JvmStatic
    fun findNavController(fragment: androidx.fragment.app.Fragment): androidx.navigation.NavController =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
}
