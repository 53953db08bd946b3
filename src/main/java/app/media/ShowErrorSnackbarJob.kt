/*
 * Shows a player error in the fragment's container view; the fragment's binding must exist, or the
 * !! throws first.
 */
package app.media

import app.binding.container
import app.ui.labels.PlayerErrorViews
import com.elvalin.magic.view.shoppable.ShoppableContentFragment

suspend fun ShoppableContentFragment.showErrorSnackbar() {
        val viewBinding = this.binding!!
        getString(2132017894)
        PlayerErrorViews.showError(viewBinding.container, null, null, 13)
    }
