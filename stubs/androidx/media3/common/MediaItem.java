// Stand-in for androidx.media3:media3-common's MediaItem: an id and a uri (localConfiguration).
package androidx.media3.common;

import android.net.Uri;
import java.util.Objects;

/**
 * Holds only a media id and an optional uri with mime type; the library's metadata, clipping and
 * other configurations are absent, and a builder without a uri gives no local configuration.
 */
public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";
    public static final MediaItem EMPTY = new Builder().build();

    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    /** Obfuscated name of fromUri(Uri). */
    public static MediaItem a(Uri uri) {
        return fromUri(uri);
    }

    public Builder buildUpon() {
        Builder builder = new Builder().setMediaId(mediaId);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType);
        }
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        MediaItem other = (MediaItem) o;
        // Compares only id, uri and mime type, so items the library would tell apart by metadata
        // are equal here.
        return mediaId.equals(other.mediaId) && Objects.equals(localConfiguration, other.localConfiguration);
    }

    @Override
    public int hashCode() {
        return 31 * mediaId.hashCode() + (localConfiguration != null ? localConfiguration.hashCode() : 0);
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;

        LocalConfiguration(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof LocalConfiguration)) return false;
            LocalConfiguration other = (LocalConfiguration) o;
            return uri.equals(other.uri) && Objects.equals(mimeType, other.mimeType);
        }

        @Override
        public int hashCode() {
            return 31 * uri.hashCode() + (mimeType == null ? 0 : mimeType.hashCode());
        }
    }

    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private String mimeType;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            LocalConfiguration configuration = uri != null ? new LocalConfiguration(uri, mimeType) : null;
            return new MediaItem(mediaId != null ? mediaId : DEFAULT_MEDIA_ID, configuration);
        }
    }
}
