package app.work

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The app's merged screen helpers; only the confirm dialog the web pages' script confirmations use
 * is here so far.
 */
object FragmentAccess {
    /** The 5-bit segment of [index] at [shift] (a 32-way trie's slot at that level). */
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 31

    /** A two-button dialog, shown and returned: the positive button runs [onConfirm], the negative one [onCancel]. */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String,
        positiveText: String,
        onConfirm: () -> Unit,
        negativeText: String,
        onCancel: () -> Unit,
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /**
     * A two-button dialog, shown: the positive button runs [positiveListener], the negative one
     * [negativeListener]. (Called with the compiled defaults mask, unused.)
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener,
        mask: Int,
    ): app.alert.AlertDialog = app.alert.AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show()

    /** The navigation controller of [fragment]'s nav host. */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** [navController] under the name the favourite-look observer uses. */
    @JvmStatic
    fun get(fragment: Fragment): NavController = navController(fragment)

    /** [navController] under the name other callers use. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = navController(fragment)

    /** Whether the list item at [position] is among the visible ones of [layoutInfo]. */
    @JvmStatic
    fun isPositionVisible(layoutInfo: androidx.compose.foundation.lazy.LazyListLayoutInfo, position: Int): Boolean =
        layoutInfo.visibleItemsInfo.any { it.index == position }

    /** Whether the grid item at [position] is among the visible ones of [layoutInfo]. */
    @JvmStatic
    fun isPositionVisibleInList(layoutInfo: androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo, position: Int): Boolean =
        layoutInfo.visibleItemsInfo.any { it.index == position }

    /** [navController] under the name the search screen uses. */
    @JvmStatic
    fun navigator(fragment: Fragment): NavController = navController(fragment)

    /** Hilt's state check: throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        if (!expression) throw IllegalStateException(message)
    }

    /** [navController] under the name the click router uses. */
    @JvmStatic
    fun findNavigation(fragment: Fragment): NavController = navController(fragment)

    /**
     * A two-button dialog, built but not shown (the caller shows it): the positive button runs
     * [positiveListener], the negative one [negativeListener] (none: it only closes). (Called with
     * the compiled defaults mask, unused.)
     */
    @JvmStatic
    fun buildDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
        mask: Int,
    ): app.alert.AlertDialog? = app.alert.AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .create()

    /**
     * A fragment's content in a composition (the restart app.ui.compose.DispatchLambda kind 0 calls it):
     * a node that shows [state]'s value, runs [onClick] when clicked and [onDismiss] when dismissed.
     */
    @JvmStatic
    fun FragmentContent(onClick: Function0<*>, state: app.bridge.h0_2, onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        androidx.compose.ui.node.emitNode("FragmentContent", androidx.compose.ui.Modifier, {
            text = state.value?.toString()
            this.onClick = { onClick.invoke() }
            this.onDismiss = { onDismiss.invoke() }
        })
    }

    /** Whether the list item at [index] is among the visible items' infos of a lazy list ([items]). */
    @JvmStatic
    fun resolveItem(items: List<*>, index: Int): Boolean =
        items.any { (it as androidx.compose.foundation.lazy.LazyListItemInfo).index == index }

    /** Whether the grid item at [index] is among the visible items' infos of a lazy grid ([items]). */
    @JvmStatic
    fun resolveItemAt(items: List<*>, index: Int): Boolean =
        items.any { (it as androidx.compose.foundation.lazy.grid.LazyGridItemInfo).index == index }

    /** The element slots and metadata words a scatter-set walk reads (none here). */
    @JvmField val elements: Array<Any?> = emptyArray()
    @JvmField val metadata: LongArray = LongArray(0)
}
