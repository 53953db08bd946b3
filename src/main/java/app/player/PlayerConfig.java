/*
 * Immutable playback settings that are compared by value over all five fields, with toString
 * printing them under the name Config.
 */
package app.player;

import common.LogFormatter;

import hashing.Hashes;

public final class PlayerConfig {
    public final boolean muteAudio;
    public final boolean playWhenReady;
    public final long position;
    public final int repeatMode;
    public final boolean showControls;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerConfig)) {
            return false;
        }
        PlayerConfig playerConfig = (PlayerConfig) obj;
        return this.playWhenReady == playerConfig.playWhenReady && this.showControls == playerConfig.showControls && this.muteAudio == playerConfig.muteAudio && this.position == playerConfig.position && this.repeatMode == playerConfig.repeatMode;
    }

    public int hashCode() {
        // Folds the boolean fields and the position through helper combiners, then adds the repeat
        // mode; every field that equals compares feeds into the hash.
        return Integer.hashCode(this.repeatMode) + LogFormatter.combine(Hashes.combine(Hashes.combine(Boolean.hashCode(this.playWhenReady) * 31, 31, this.showControls), 31, this.muteAudio), 31, this.position);
    }

    public String toString() {
        return "Config(playWhenReady=" + this.playWhenReady + ", showControls=" + this.showControls + ", muteAudio=" + this.muteAudio + ", position=" + this.position + ", repeatMode=" + this.repeatMode + ")";
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public PlayerConfig(boolean playWhenReady, boolean showControls, boolean muteAudio, long position, int repeatMode, int defaultsMask) {
        // The defaults are true, true, false, 0 and 0 for bits 1, 2, 4, 8 and 16. Mask 24 resets
        // only position and repeatMode; mask 0 keeps every argument.
        this.playWhenReady = (defaultsMask & 1) != 0 ? true : playWhenReady;
        this.showControls = (defaultsMask & 2) != 0 ? true : showControls;
        this.muteAudio = (defaultsMask & 4) != 0 ? false : muteAudio;
        this.position = (defaultsMask & 8) != 0 ? 0L : position;
        this.repeatMode = (defaultsMask & 16) != 0 ? 0 : repeatMode;
    }
}
