// Stand-in for Media3's TsPayloadReader.TrackIdGenerator under the alias package media.ts: hands out
// track ids in turn (generateNewId moves to the next, getTrackId reads the current).
package media.ts;

public final class TrackIds {
    private final int firstTrackId;
    private final int trackIdIncrement;
    private int trackId = Integer.MIN_VALUE;

    public TrackIds(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
    }

    public int getTrackId() {
        if (trackId == Integer.MIN_VALUE) throw new IllegalStateException("generateNewId() must be called first");
        return trackId;
    }
}
