package app.productcard;

import app.ui.PlayerListener;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeVisibilityListener implements PlayerListener {
    public final ComposeView composeView;

    public ComposeVisibilityListener(ComposeView composeView) {
        this.composeView = composeView;
    }

    // Shows the view only while the state is 2, otherwise hides it.
    @Override
    public final void onStateChanged(int i) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the hidden view takes no layout space.
        this.composeView.setVisibility(i == 2 ? 0 : 8);
    }
}
