/*
 * Loads theme settings for the view model's language code and the given key. It then maps the
 * repository's result onto a UI state posted to the supplied LiveData.
 */
package app.theme

import androidx.lifecycle.MutableLiveData
import app.content.Error as ErrorState
import app.content.ThemeEmpty as Event
import app.content.ThemeNotSet as ThemeFallback
import app.content.ThemeSuccess
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState

class LoadThemeJob(
    private val viewModel: ThemeViewModel,
    private val key: String,
    private val resultLiveData: MutableLiveData<UiState<*>>
) {
    suspend fun execute() {
        val language = viewModel.getLanguageCode()
        val result = viewModel.getThemeSettingsUseCase.getThemeSettings(language, key)
        // A loaded theme and the not-set fallback both become Success. An error keeps only its
        // requestError, and the empty result emits a ConfigBaseContinuation.
        when (result) {
            is ThemeSuccess -> resultLiveData.value = Success(result)
            is ThemeFallback -> resultLiveData.value = Success(result)
            is ErrorState -> resultLiveData.value = Error(result.requestError)
            is Event -> resultLiveData.value = ConfigBaseContinuation()
        }
    }
}
