/*
 * Forwards back presses to the media activity's onBackPressed and reports every press as handled
 * by returning true.
 */
package app.player;

import com.elvalin.magic.view.media.MagicMediaActivity;

import navigation.BackPressCallback;

public final class BackPressHandler implements BackPressCallback {
    public final MagicMediaActivity activity;

    public BackPressHandler(MagicMediaActivity magicMediaActivity) {
        this.activity = magicMediaActivity;
    }

    @Override
    public final boolean handleBackPressed() {
        MagicMediaActivity magicMediaActivity = this.activity;
        int defaultIndex = MagicMediaActivity.DEFAULT_INDEX;
        magicMediaActivity.onBackPressed();
        return true;
    }
}
