package com.elvalin.magic.profile.vallatix.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elvalin.magic.R
import loading.LoadingView

/**
 * The results landing while the answers are saved after a login ([screenCategory] is the screen's
 * analytics category): a progress indicator while [isLoading], and nothing more once saved.
 */
@Composable
fun LandingContent(screenCategory: String, isLoading: Boolean) {
    if (isLoading) {
        LoadingView.show(null, null, null, null, null, 0, 0)
    }
}

/**
 * The results landing while the survey for the answers loads: a progress indicator while
 * [isLoading]; then, for a guest (not [isLoggedIn]), a log-in-to-save button that runs
 * [onLoginClick], and a back button that runs [onBackClick].
 */
@Composable
fun ResultsContent(isLoading: Boolean, onLoginClick: () -> Unit, onBackClick: () -> Unit, isLoggedIn: Boolean) {
    if (isLoading) {
        LoadingView.show(null, null, null, null, null, 0, 0)
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        if (!isLoggedIn) {
            Button(onClick = onLoginClick) {
                Text(text = stringResource(R.string.vallatix_login_to_save))
            }
        }
        TextButton(onClick = onBackClick) {
            Text(text = stringResource(R.string.vallatix_back))
        }
    }
}
