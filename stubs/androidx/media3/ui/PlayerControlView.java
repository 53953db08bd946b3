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
        this.F0 = player;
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
    /** updateProgress under its R8 name: no progress is drawn here. */
    public void o() {}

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

    // Obfuscated members the app's click router uses (Media3 1.x names in the compiled app).
    /** The attached player (same as getPlayer()). */
    public Player F0;
    /** Whether the full-screen button shows the "exit full screen" state. */
    public boolean H0;
    /** The full-screen listener, told of each full-screen change. */
    public java.util.function.Consumer<Boolean> fullScreenListener;
    /** The settings menu (playback speed, audio track) and its sub texts. */
    public playerui.SettingsMenu f = new playerui.SettingsMenu(new String[] {"speed", "audio"});
    /** The playback speed and audio track adapters the settings rows open. */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> g;
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> i;
    /** The settings button the popup is anchored to. */
    public android.view.View z;
    /** The settings popup. */
    public android.widget.PopupWindow k = new android.widget.PopupWindow(getContext());
    /** The adapter the settings popup shows now. */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> shownSettingsAdapter;

    /** onFullScreenButtonClicked: switches the full-screen state and tells the listener. */
    public void k(boolean isFullScreen) {
        H0 = isFullScreen;
        if (fullScreenListener != null) fullScreenListener.accept(isFullScreen);
    }

    /** displaySettingsWindow: shows [adapter] in the settings popup below [anchor]. */
    public void d(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, android.view.View anchor) {
        shownSettingsAdapter = adapter;
        k.dismiss();
        if (anchor != null) k.showAsDropDown(anchor);
    }
}
