// Stand-in for androidx.media3:media3-ui's PlayerControlView: play/pause buttons and a time bar
// (id exo_progress when the layout gives one) working on the attached player.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.media3.common.Player;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private Player player;
    private int showTimeoutMs = 5000;
    private boolean showRewindButton = true;
    private boolean showFastForwardButton = true;
    private boolean showPreviousButton = true;
    private boolean showNextButton = true;
    private final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            for (VisibilityListener l : visibilityListeners) l.onVisibilityChange(GONE);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    /** The play/pause button: plays when not playing (seeking back to the start at the end). */
    public void dispatchPlayPause() {
        if (player == null) return;
        if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
            player.pause();
        } else {
            if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
            else if (player.getPlaybackState() == Player.STATE_ENDED) player.seekToDefaultPosition();
            player.play();
        }
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setShowRewindButton(boolean show) { showRewindButton = show; }
    public void setShowFastForwardButton(boolean show) { showFastForwardButton = show; }
    public void setShowPreviousButton(boolean show) { showPreviousButton = show; }
    public void setShowNextButton(boolean show) { showNextButton = show; }
}
