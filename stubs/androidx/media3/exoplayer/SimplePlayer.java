// The player behind the ExoPlayer stand-in: keeps the playlist, position, repeat mode, volume and
// play state, and calls its listeners; "playing" advances nothing by itself (no decoding), and
// prepare() moves an item to READY at once.
package androidx.media3.exoplayer;

import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks position as a frozen positionMs plus, while playing, the uptime elapsed since
 * playingSinceMs. Each state or play-flag change freezes the position before switching, then tells
 * listeners, so the clock restarts from the right point. Nothing ever ends an item or moves to the
 * next one, and the repeat mode is only stored. After release, every method that calls
 * verifyApplicationThread throws.
 */
public class SimplePlayer implements ExoPlayer, playerbase.CommandPlayer, playerimpl.TrackPlayer {
    public static final long UNKNOWN_DURATION = Long.MIN_VALUE + 1;

    private final Looper looper;
    public final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaItem> items = new ArrayList<>();
    private int index;
    private long positionMs;
    private long playingSinceMs = -1;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private boolean released;
    private PlaybackException error;
    private int videoScalingMode = 1;

    SimplePlayer(Looper looper) {
        this.looper = looper;
    }

    /**
     * Checks only for release, never the calling thread, unlike the library, which rejects calls
     * from a wrong thread.
     */
    public void verifyApplicationThread() {
        if (released) throw new IllegalStateException("Player is released");
    }

    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    /** Hands a message to the renderers of a track type; no renderer runs here, so it is dropped. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        verifyApplicationThread();
    }

    /** setMediaSources: the sources' items become the playlist, starting at startIndex (or the first). */
    public void setMediaSourcesInternal(List<? extends androidx.media3.exoplayer.source.MediaSource> sources,
            int startIndex, long startPositionMs, boolean resetToDefaultPosition) {
        List<MediaItem> newItems = new ArrayList<>();
        for (androidx.media3.exoplayer.source.MediaSource source : sources) newItems.add(source.getMediaItem());
        setMediaItems(newItems);
        // A position is applied only when startIndex is above zero; with startIndex 0 and
        // startPositionMs 5000, playback starts at 0 ms, unlike the library.
        if (startIndex > 0 && !resetToDefaultPosition) seekTo(startIndex, startPositionMs);
    }

    @Override
    public Looper getApplicationLooper() {
        return looper;
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaItems(java.util.Collections.singletonList(mediaItem));
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        setMediaItem(mediaItem);
        positionMs = startPositionMs;
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        verifyApplicationThread();
        freezePosition();
        items.clear();
        items.addAll(mediaItems);
        index = 0;
        positionMs = 0;
        MediaItem current = getCurrentMediaItem();
        // Fires on every call, even when the new list starts with the same item; the library
        // reports a transition only when the current item changes.
        for (Listener l : listeners) l.onMediaItemTransition(current, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        if (items.isEmpty() && playbackState != STATE_IDLE) setPlaybackState(STATE_ENDED);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        verifyApplicationThread();
        items.add(mediaItem);
    }

    @Override
    public void clearMediaItems() {
        setMediaItems(new ArrayList<>());
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return index;
    }

    @Override
    public void prepare() {
        verifyApplicationThread();
        if (playbackState != STATE_IDLE) return;
        error = null;
        setPlaybackState(items.isEmpty() ? STATE_ENDED : STATE_READY);
    }

    private void setPlaybackState(int state) {
        if (state == playbackState) return;
        boolean wasPlaying = isPlaying();
        freezePosition();
        playbackState = state;
        for (Listener l : listeners) {
            l.onPlaybackStateChanged(state);
            if (l instanceof I2.L_2) ((I2.L_2) l).y(state, playWhenReady);
        }
        updatePlaying(wasPlaying);
    }

    /** Stops the clock of an advancing position and keeps what it reached. */
    private void freezePosition() {
        positionMs = getCurrentPosition();
        playingSinceMs = isPlaying() ? SystemClock.uptimeMillis() : -1;
    }

    private void updatePlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        playingSinceMs = playing ? SystemClock.uptimeMillis() : -1;
        if (playing != wasPlaying) {
            for (Listener l : listeners) l.onIsPlayingChanged(playing);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public PlaybackException getPlayerError() {
        return error;
    }

    /** Reports a playback error to the listeners and goes idle (what a failed load does). */
    public void fail(PlaybackException exception) {
        error = exception;
        for (Listener l : listeners) {
            l.onPlayerErrorChanged(exception);
            l.onPlayerError(exception);
        }
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        freezePosition();
        this.playWhenReady = playWhenReady;
        for (Listener l : listeners) {
            l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            if (l instanceof I2.L_2) ((I2.L_2) l).y(playbackState, playWhenReady);
        }
        updatePlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        verifyApplicationThread();
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (Listener l : listeners) l.onRepeatModeChanged(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        verifyApplicationThread();
        if (mediaItemIndex < 0 || (!items.isEmpty() && mediaItemIndex >= items.size())) return;
        boolean itemChanged = mediaItemIndex != index;
        index = mediaItemIndex;
        this.positionMs = Math.max(0, positionMs);
        playingSinceMs = isPlaying() ? SystemClock.uptimeMillis() : -1;
        for (Listener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        if (itemChanged) {
            for (Listener l : listeners) l.onMediaItemTransition(getCurrentMediaItem(), MEDIA_ITEM_TRANSITION_REASON_SEEK);
        }
        // Goes straight back to READY; the library would pass through BUFFERING.
        if (playbackState == STATE_ENDED) setPlaybackState(STATE_READY);
    }

    @Override
    public void seekToDefaultPosition() {
        seekTo(index, 0);
    }

    @Override
    public long getCurrentPosition() {
        // With positionMs 2000, playingSinceMs 10000 and an uptime of 10500, this returns 2500.
        // Nothing caps it, so it grows past any item's end.
        if (playingSinceMs < 0) return positionMs;
        return positionMs + (SystemClock.uptimeMillis() - playingSinceMs);
    }

    @Override
    public long getDuration() {
        // Always unknown here, whereas the library reports the item's duration once known.
        return UNKNOWN_DURATION;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        // Reports no buffer ahead of playback, unlike the library.
        return getCurrentPosition();
    }

    @Override
    public void setVolume(float volume) {
        verifyApplicationThread();
        float clamped = Math.max(0f, Math.min(1f, volume));
        if (this.volume == clamped) return;
        this.volume = clamped;
        for (Listener l : listeners) l.onVolumeChanged(clamped);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void stop() {
        verifyApplicationThread();
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) return;
        boolean wasPlaying = isPlaying();
        freezePosition();
        playbackState = STATE_IDLE;
        playWhenReady = false;
        if (wasPlaying) for (Listener l : listeners) l.onIsPlayingChanged(false);
        listeners.clear();
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    // ---- ExoPlayerImpl's obfuscated members (P2.B_2) ----
    /** Media3's ListenerSet under its obfuscated name: a adds, e removes (player listeners join the player's). */
    private trackparams.TrackParameters trackSelectionParameters = new trackparams.TrackParameters();

    /**
     * Player.isCommandAvailable: the commands this player serves (Player.COMMAND_PLAY_PAUSE 1 up to
     * COMMAND_RELEASE 32 and the later ones up to 35, among them 29, setting the track selection
     * parameters); no command depends on the playlist here.
     */
    @Override
    public boolean isCommandAvailable(int command) {
        return command >= 1 && command <= 35;
    }

    /** Player.getTrackSelectionParameters: the parameters set last (the defaults at first). */
    @Override
    public trackparams.TrackParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    /** Player.setTrackSelectionParameters: kept for the next tracks chosen (no track is decoded here). */
    @Override
    public void setTrackSelectionParameters(trackparams.TrackParameters parameters) {
        verifyApplicationThread();
        trackSelectionParameters = parameters;
    }

    public static final class ListenerSet {
        private final List<Object> others = new CopyOnWriteArrayList<>();
        private final SimplePlayer player;

        ListenerSet(SimplePlayer player) {
            this.player = player;
        }

        public void a(Object listener) {
            if (player != null && listener instanceof Listener) player.addListener((Listener) listener);
            else others.add(listener);
        }

        public void e(Object listener) {
            if (player != null && listener instanceof Listener) player.removeListener((Listener) listener);
            else others.remove(listener);
        }

        public List<Object> listeners() {
            return others;
        }
    }

    /** The analytics collector (ExoPlayerImpl.s): f is its listener set. */
    public static final class AnalyticsCollector {
        public final ListenerSet f = new ListenerSet(null);
    }

    /** ExoPlayerImpl.m, the player's listener set. */
    public final ListenerSet m = new ListenerSet(this);

    /** ExoPlayerImpl.s, the analytics collector. */
    public final AnalyticsCollector s = new AnalyticsCollector();

    /** getCurrentPosition */
    public long S2() {
        return getCurrentPosition();
    }


    /** verifyApplicationThread */
    public void y3() {
        verifyApplicationThread();
    }

    /** getPlaybackState */
    public int Y2() {
        return getPlaybackState();
    }

    /** prepare */
    public void g3() {
        prepare();
    }

    /** stop */
    public void s3() {
        stop();
    }

    /** release */
    public void h3() {
        release();
    }

    /** removeListener */
    public void i3(Listener listener) {
        removeListener(listener);
    }

    /** setRepeatMode */
    public void o3(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /** setPlayWhenReady */
    public void n3(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** setVolume */
    public void r3(float volume) {
        setVolume(volume);
    }

    /** seekTo(command, position): a seek in the current item */
    public void i2(int command, long positionMs) {
        seekTo(positionMs);
    }

    /** createMediaSources: one source per item */
    public List<androidx.media3.exoplayer.source.MediaSource> L2(List<MediaItem> mediaItems) {
        List<androidx.media3.exoplayer.source.MediaSource> sources = new ArrayList<>();
        for (MediaItem item : mediaItems) sources.add(() -> item);
        return sources;
    }

    /** setMediaSourcesInternal */
    public void l3(List<? extends androidx.media3.exoplayer.source.MediaSource> sources, int startIndex,
            long startPositionMs, boolean resetToDefaultPosition) {
        setMediaSourcesInternal(sources, startIndex, startPositionMs, resetToDefaultPosition);
    }

    /** createMessage(target): a message the player hands to the target on its looper. */
    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return new PlayerMessage(target, looper);
    }

    /** createMessage */
    public PlayerMessage M2(PlayerMessage.Target target) {
        return createMessage(target);
    }
}
