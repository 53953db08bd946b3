package com.elvalin.magic.view.onboarding

import android.graphics.Color

/**
 * The onboarding activity's top bar. Onboarding has no toolbar view of its own: the settings are
 * kept, and the status bar strip behind the top of the screen takes the background colour
 * (transparent when asked to be).
 */
class OnBoardingToolbar(private val activity: OnBoardingActivity) {
    var isVisible: Boolean = false
        private set
    var isTransparent: Boolean = false
        private set
    var backgroundColor: Int = Color.TRANSPARENT
        private set
    var leftIcon: Int? = null
        private set
    var backListener: (() -> Unit)? = null
        private set

    fun setUp(
        isToolbarVisible: Boolean,
        isToolbarTransparent: Boolean,
        backButtonActivityListener: (() -> Unit)?,
        backgroundColor: Int,
        leftIcon: Int?,
    ) {
        isVisible = isToolbarVisible
        isTransparent = isToolbarTransparent
        backListener = backButtonActivityListener
        this.backgroundColor = backgroundColor
        this.leftIcon = leftIcon
        activity.getSystemUiViews().statusBar
            .setBackgroundColor(if (isToolbarTransparent) Color.TRANSPARENT else backgroundColor)
    }

    fun updateToolbar(
        isToolbarVisible: Boolean,
        isToolbarTransparent: Boolean,
        backButtonActivityListener: (() -> Unit)?,
        backgroundColor: Int,
        leftIcon: Int?,
    ) = setUp(isToolbarVisible, isToolbarTransparent, backButtonActivityListener, backgroundColor, leftIcon)
}
