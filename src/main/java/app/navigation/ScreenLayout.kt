package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagElement
import androidx.navigation.NavController

/**
 * A navigation screen's layout (decompiled form; [default] bit 1 = no [modifier]): a full-size box
 * for the screens [navController] shows ([showSnackbar] and [padSnackbar], the snackbar's padding
 * hook, are taken as given).
 */
@Composable
fun ScreenLayout(
    navController: NavController,
    modifier: Modifier?,
    showSnackbar: Boolean,
    padSnackbar: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val base = if ((default and 2) != 0 || modifier == null) Modifier else modifier
    Box(base.fillMaxSize().then(TestTagElement("screen_layout")))
}
