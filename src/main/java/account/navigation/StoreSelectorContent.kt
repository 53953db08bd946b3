package account.navigation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import app.profile.StoreLocationViewModel

/**
 * The login scaffold's content as the restart ScaffoldContentLambda hands it to the scaffold (padding,
 * composer, changed): loginScaffoldContent of the same six values.
 */
class StoreSelectorComposable(
    private val viewModel: LoginScreen,
    private val scrollState: ScrollState,
    private val enabled: Boolean,
    private val onClick: Function0<*>,
    private val storeLocationViewModel: StoreLocationViewModel,
    private val title: String,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        loginScaffoldContent(viewModel, scrollState, enabled, { onClick.invoke() }, storeLocationViewModel, title)(padding as PaddingValues)
    }
}
