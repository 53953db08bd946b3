/*
 * Builds RegisterData from the form's current field values, sends it with the view model's
 * language code to the register call, and on Success runs RegistrationStartFlow on the io
 * dispatcher. The result, successful or not, is then written to resultSink.
 */
package app.registration

import app.account3.RegisterData
import app.account3.RegisterMutableData
import app.prefs.sync.Success
import ri.withContext
import ui.MutableStateFlow

class RegisterFlow(
    private val viewModel: RegistrationViewModel,
    private val resultSink: MutableStateFlow<Any?>,
    private val formState: RegisterMutableData
) {
    suspend fun run() {
        val language = viewModel.getLanguageCode()
        val data = RegisterData(
            firstName = formState.firstName.value,
            lastName = formState.lastName.value,
            email = formState.email.value,
            password = formState.password.value,
            setReceiveEmail = formState.setReceiveEmail.value
        )
        val result = viewModel.dependencies.register(languageCode = language, data = data)
        if (result is Success) {
            withContext(viewModel.ioDispatcher) {
                RegistrationStartFlow(viewModel).run()
            }
        }
        // On success this runs only after the start flow returns, so observers see the result once
        // tracking has finished.
        resultSink.value = result
    }
}
