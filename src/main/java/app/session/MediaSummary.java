/*
 * Holds the channel config, track list, error and label passed to the constructor, storing each
 * reference as given without checking it.
 */
package app.session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaSummary {
    public static final int defaultValue;
    public final ChannelConfig info;
    public final String label;
    public final MediaError error;
    public final List tracks;

    static {
        defaultValue = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public MediaSummary(ChannelConfig channelConfig, List list, MediaError mediaError, String str) {
        this.info = channelConfig;
        this.tracks = list;
        this.error = mediaError;
        this.label = str;
    }
}
