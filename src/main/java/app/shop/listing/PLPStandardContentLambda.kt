/*
 * Renders the standard listing page for one result state in Compose. Kind 0 draws a full-size
 * Scaffold, and any other kind wraps that Scaffold in the theme by invoking itself again with kind
 * 0. The fragment draws the actual content inside the scaffold's inner padding.
 */
package app.shop.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment
import scrolling.rememberNestedScrollConnection
import theme.ProvideTheme
import app.prefs.sync.ResultState as UiState

 class PLPStandardContentLambda(
    private val uiState: UiState,
    private val fragment: PLPStandardFragment,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        when (kind) {
    0 -> {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollConnection())
                .testTag(PLPStandardFragment::class.java.name),
        ) { innerPadding ->
            fragment.ListingContent(uiState, innerPadding)
        }
    }
    else -> {
        ProvideTheme {
            PLPStandardContentLambda(uiState, fragment, 0)()
        }
    }
}

    }
}
