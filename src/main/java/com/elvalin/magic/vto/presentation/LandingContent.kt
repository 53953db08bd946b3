package com.elvalin.magic.vto.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsProvider
import app.di.BaseScreenFragment
import tracking.SchemaPayload

/** The analytics provider injected into the screen. */
internal val BaseScreenFragment.analyticsComponent: AnalyticsProvider
    get() = analyticsProvider as AnalyticsProvider

/** The context entities the events sent from inside an [AnalyticsContext] describe their screen with. */
internal val LocalAnalyticsItems = staticCompositionLocalOf<() -> List<SchemaPayload>> { { emptyList() } }

/** Gives [content] the screen's analytics context entities ([itemProvider] makes them on each use). */
@Composable
internal fun AnalyticsContext(itemProvider: () -> List<SchemaPayload>, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsItems provides itemProvider, content = content)
}

/** A landing screen's content: its picture, title, description and the button that starts the feature. */
@Composable
internal fun ContentScreen(
    title: String,
    description: String,
    imageResId: Int,
    onButtonClick: () -> Unit,
    buttonText: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Image(painter = painterResource(imageResId), contentDescription = title, modifier = Modifier.fillMaxWidth())
        Text(text = title, modifier = Modifier.padding(top = 16.dp))
        Text(text = description, modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(text = buttonText)
        }
    }
}

/** The space under a landing screen's content, so its end can scroll clear of the bottom navigation. */
@Composable
internal fun FooterScreen() {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {}
}
