// Stand-in for androidx.media3:media3-ui's PlayerView: holds the player, a content frame and a
// PlayerControlView; shows or hides the controller and reports it to its visibility listener.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    /** Told when the controller's full-screen button is pressed, with the new full-screen state. */
    public interface FullscreenButtonClickListener {
        void onFullscreenButtonClick(boolean isFullScreen);
    }

    public static final int SHOW_BUFFERING_NEVER = 0;
    public static final int SHOW_BUFFERING_WHEN_PLAYING = 1;
    public static final int SHOW_BUFFERING_ALWAYS = 2;

    private final AspectRatioFrameLayout contentFrame;
    private final PlayerControlView controller;
    private Player player;
    private boolean useController = true;
    private boolean controllerAutoShow = true;
    private boolean controllerHideOnTouch = true;
    private int showBuffering = SHOW_BUFFERING_NEVER;
    private ControllerVisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlayerControlView(context);
        controller.setVisibility(GONE);
        controller.addVisibilityListener(visibility -> {
            if (controllerVisibilityListener != null) controllerVisibilityListener.onVisibilityChanged(visibility);
        });
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            // Only use_controller is read from the attributes; the library's PlayerView also reads
            // resize_mode, show_buffering, the controller timeout and more.
            useController = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "use_controller", true);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        this.player = player;
        if (useController) controller.setPlayer(player);
        if (player != null && useController && controllerAutoShow) showController();
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    public void showController() {
        if (useController) controller.show();
    }

    public void hideController() {
        controller.hide();
    }

    public boolean isControllerFullyVisible() {
        return controller.isVisible();
    }

    public void setControllerAutoShow(boolean autoShow) {
        controllerAutoShow = autoShow;
    }

    public boolean getControllerAutoShow() {
        return controllerAutoShow;
    }

    public void setControllerHideOnTouch(boolean hideOnTouch) {
        controllerHideOnTouch = hideOnTouch;
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        controller.setShowTimeoutMs(timeoutMs);
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    public void setShowBuffering(int showBuffering) {
        // Only stored: there is no buffering spinner here, where the library's view shows or hides
        // one by this mode.
        this.showBuffering = showBuffering;
    }

    public void setShowRewindButton(boolean show) { controller.setShowRewindButton(show); }
    public void setShowFastForwardButton(boolean show) { controller.setShowFastForwardButton(show); }
    public void setShowPreviousButton(boolean show) { controller.setShowPreviousButton(show); }
    public void setShowNextButton(boolean show) { controller.setShowNextButton(show); }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (useController && player != null) {
            if (!controller.isVisible()) controller.show();
            else if (controllerHideOnTouch) controller.hide();
        }
        // Always true here; the library returns super.performClick(), which is false when no click
        // listener is set.
        return true;
    }

    private FullscreenButtonClickListener fullscreenButtonClickListener;
    private boolean fullscreen;

    /** Sets (or with null removes) the listener of the full-screen button; the button shows only with one. */
    public void setFullscreenButtonClickListener(FullscreenButtonClickListener listener) {
        // Kept only in this view and not handed to the controller, so the controller's own
        // full-screen method never reaches it; in the library the controller's full-screen button
        // calls this listener.
        fullscreenButtonClickListener = listener;
    }

    /** Whether the full-screen button last reported full screen. */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Presses the controller's full-screen button (a user's tap): the state flips and the listener hears it. */
    public void pressFullscreenButton() {
        if (fullscreenButtonClickListener == null) return;
        fullscreen = !fullscreen;
        fullscreenButtonClickListener.onFullscreenButtonClick(fullscreen);
    }
}
