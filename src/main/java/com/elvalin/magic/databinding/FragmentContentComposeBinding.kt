package com.elvalin.magic.databinding

import androidx.compose.ui.platform.ComposeView

/**
 * View binding of res/layout/fragment_content_compose.xml, whose root is itself the compose
 * content: [root] and [kind] (the content view) are the same ComposeView.
 */
class FragmentContentComposeBinding(
    @JvmField val root: ComposeView,
    @JvmField val kind: ComposeView,
)
