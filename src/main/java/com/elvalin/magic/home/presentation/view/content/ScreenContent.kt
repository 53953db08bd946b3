package com.elvalin.magic.home.presentation.view.content

import androidx.compose.runtime.Composable
import app.content.serialization.ContentData
import app.dispatch3.ScreenContentLambda

/**
 * The content page's screen (ScreenContentLambda's body 5): the page's sections in the app theme,
 * with the home activity's app bar and toolbar wired to the page.
 */
@Composable
internal fun ContentUIFragment.ScreenContent(contentData: ContentData) {
    ScreenContentLambda(5, this, contentData).invoke(androidx.compose.runtime.currentComposer, 0)
}
