/*
 * Holds playback statistics in final fields and combines several summaries into one through merge.
 * Counters are added field by field, and the 16 buckets are added slot by slot. A few fields treat
 * a sentinel as unset: minTimestamp, totalStallMillis and maxLatency use TIME_UNSET, while
 * bitrateIndex, bitrateTotal and durationA use -1. EMPTY is the merge of nothing, so it holds
 * zeros and those sentinels, and merged summaries carry empty lists.
 */
package exoplayer;

import java.util.Collections;
import java.util.List;

public final class MetricsSummary {

    /** Marker for a time value that is not set. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Number of samples. merge adds it across summaries without overflow checks, so a huge total
     * wraps around.
     */
    public final int sampleCount;
    /**
     * Must hold at least 16 entries, since merge reads slots 0 to 15 of every input. The array is
     * stored as passed, not copied.
     */
    public final long[] buckets;
    /**
     * Earliest value across merged summaries, or TIME_UNSET if none had one.
     */
    public final long minTimestamp;
    /**
     * Largest value across merged summaries, or TIME_UNSET when no input set it.
     */
    public final long maxLatency;
    public final int errorCount;
    public final int retryCount;
    /**
     * Sum of the set stall totals. It stays TIME_UNSET if every input was unset.
     */
    public final long totalStallMillis;
    public final int seekCount;

    public final int rebufferCount;
    public final int adCount;
    public final int bufferUnderruns;
    public final int droppedCount;
    public final int skipCount;
    public final int sessionCount;

    public final long bytesRead;
    public final long bytesWritten;
    public final long elapsedA;
    public final long elapsedB;
    public final long elapsedC;
    public final long elapsedD;
    public final int frameCountA;
    public final int frameCountB;
    /**
     * Unset when -1. merge keeps -1 only if every input is -1, and otherwise adds the set values.
     */
    public final int bitrateIndex;
    public final long bitrateTotal;
    public final int switchCount;
    public final long durationA;
    public final long durationB;
    public final long durationC;
    public final long durationD;
    public final long durationE;
    public final int countF;
    public final int countG;
    public final int countH;
    public final int droppedFrames;

    /**
     * Read-only view of the list given to the constructor. Merged summaries get an empty list.
     */
    public final List bytesAtStart;

    /**
     * Merging EMPTY with any summary keeps that summary's values, since unset fields defer to set
     * ones and counters add zero.
     */
    public static final MetricsSummary EMPTY = merge();

    /**
     * Arguments are positional, and their order differs from the field order; for example,
     * bufferUnderruns comes before rebufferCount and droppedFrames before totalStallMillis.
     * Callers must match this signature exactly.
     */
    public MetricsSummary(
            int sampleCount, long[] buckets, List bytesAtStart, List countsAtStart,
            long minTimestamp, int bufferUnderruns, int rebufferCount, int seekCount,
            int droppedFrames, long totalStallMillis, int sessionCount, int adCount,
            int errorCount, int retryCount, int skipCount, long maxLatency,
            int droppedCount, List countsAtEnd, List bytesReadAtEnd, long bytesRead,
            long bytesWritten, long elapsedA, long elapsedB, long elapsedC, long elapsedD,
            int frameCountA, int frameCountB, int bitrateIndex, long bitrateTotal,
            int switchCount, long durationA, long durationB, long durationC,
            long durationD, long durationE, int countF, int countG, int countH,
            List bytesAtEnd, List bytesReadAtStart) {

        this.sampleCount = sampleCount;
        this.buckets = buckets;
        // Wraps rather than copies, so later changes to the caller's list show through this field.
        // A null list throws NullPointerException.
        this.bytesAtStart = Collections.unmodifiableList(bytesAtStart);
        Collections.unmodifiableList(countsAtStart);
        this.minTimestamp = minTimestamp;
        this.bufferUnderruns = bufferUnderruns;
        this.rebufferCount = rebufferCount;
        this.seekCount = seekCount;
        this.droppedFrames = droppedFrames;
        this.totalStallMillis = totalStallMillis;
        this.sessionCount = sessionCount;
        this.adCount = adCount;
        this.errorCount = errorCount;
        this.retryCount = retryCount;
        this.skipCount = skipCount;
        this.maxLatency = maxLatency;
        this.droppedCount = droppedCount;
        Collections.unmodifiableList(countsAtEnd);
        Collections.unmodifiableList(bytesReadAtEnd);
        this.bytesRead = bytesRead;
        this.bytesWritten = bytesWritten;
        this.elapsedA = elapsedA;
        this.elapsedB = elapsedB;
        this.elapsedC = elapsedC;
        this.elapsedD = elapsedD;
        this.frameCountA = frameCountA;
        this.frameCountB = frameCountB;
        this.bitrateIndex = bitrateIndex;
        this.bitrateTotal = bitrateTotal;
        this.switchCount = switchCount;
        this.durationA = durationA;
        this.durationB = durationB;
        this.durationC = durationC;
        this.durationD = durationD;
        this.durationE = durationE;
        this.countF = countF;
        this.countG = countG;
        this.countH = countH;
        Collections.unmodifiableList(bytesAtEnd);
        Collections.unmodifiableList(bytesReadAtStart);
    }

    /**
     * Every element must be non-null and have a buckets array of length 16 or more. A call with no
     * arguments returns the EMPTY shape.
     */
    public static MetricsSummary merge(MetricsSummary... list) {
        long[] buckets = new long[16];
        int sampleCount = 0;
        long minTimestamp = TIME_UNSET;
        // Plain counters start at zero. The sentinel-tracked fields start unset so that the first
        // input's value is taken as is.
        int rebufferCount = 0, seekCount = 0, droppedFrames = 0, errorCount = 0, retryCount = 0, skipCount = 0, droppedCount = 0;
        int bufferUnderruns = 0, adCount = 0, sessionCount = 0, frameCountA = 0, frameCountB = 0;
        long totalStallMillis = TIME_UNSET;
        long maxLatency = TIME_UNSET;
        long bytesRead = 0, bytesWritten = 0;
        long elapsedA = 0, elapsedB = 0, elapsedC = 0, elapsedD = 0;
        int bitrateIndex = -1;
        long bitrateTotal = -1;
        int switchCount = 0;
        long durationA = -1, durationB = 0, durationC = 0, durationD = 0, durationE = 0;
        int countF = 0, countG = 0, countH = 0;

        for (MetricsSummary metricsSummary : list) {
            sampleCount += metricsSummary.sampleCount;
            for (int i = 0; i < 16; i++) {
                buckets[i] += metricsSummary.buckets[i];
            }
            long minTs = metricsSummary.minTimestamp;
            // An unset running value takes the input as is, even if the input is also unset. After
            // that, only set inputs join the minimum: inputs TIME_UNSET, 500, 300 give TIME_UNSET,
            // then 500, then 300.
            if (minTimestamp == TIME_UNSET) {
                minTimestamp = minTs;
            } else if (minTs != TIME_UNSET) {
                minTimestamp = Math.min(minTimestamp, minTs);
            }
            bufferUnderruns += metricsSummary.bufferUnderruns;
            rebufferCount += metricsSummary.rebufferCount;
            seekCount += metricsSummary.seekCount;
            droppedFrames += metricsSummary.droppedFrames;

            long stall = metricsSummary.totalStallMillis;
            // Same rule applied as a sum: stalls of unset, 200 and 50 give 250.
            if (totalStallMillis == TIME_UNSET) {
                totalStallMillis = stall;
            } else if (stall != TIME_UNSET) {
                totalStallMillis += stall;
            }

            sessionCount += metricsSummary.sessionCount;
            adCount += metricsSummary.adCount;
            errorCount += metricsSummary.errorCount;
            retryCount += metricsSummary.retryCount;
            skipCount += metricsSummary.skipCount;

            long lat = metricsSummary.maxLatency;
            if (maxLatency == TIME_UNSET) {
                maxLatency = lat;
            } else if (lat != TIME_UNSET) {
                maxLatency = Math.max(maxLatency, lat);
            }

            droppedCount += metricsSummary.droppedCount;
            bytesRead += metricsSummary.bytesRead;
            bytesWritten += metricsSummary.bytesWritten;
            elapsedA += metricsSummary.elapsedA;
            elapsedB += metricsSummary.elapsedB;
            elapsedC += metricsSummary.elapsedC;
            elapsedD += metricsSummary.elapsedD;
            frameCountA += metricsSummary.frameCountA;
            frameCountB += metricsSummary.frameCountB;

            int bi = metricsSummary.bitrateIndex;
            // -1 marks unset here, so inputs -1, 3 and 4 give 7.
            if (bitrateIndex == -1) {
                bitrateIndex = bi;
            } else if (bi != -1) {
                bitrateIndex += bi;
            }

            long bt = metricsSummary.bitrateTotal;
            if (bitrateTotal == -1) {
                bitrateTotal = bt;
            } else if (bt != -1) {
                bitrateTotal += bt;
            }

            switchCount += metricsSummary.switchCount;
            long da = metricsSummary.durationA;
            if (durationA == -1) {
                durationA = da;
            } else if (da != -1) {
                durationA += da;
            }

            durationB += metricsSummary.durationB;
            durationC += metricsSummary.durationC;
            durationD += metricsSummary.durationD;
            durationE += metricsSummary.durationE;
            countF += metricsSummary.countF;
            countG += metricsSummary.countG;
            countH += metricsSummary.countH;
        }

        // Per-summary lists are not carried over. The result gets empty lists in all six list
        // slots.
        return new MetricsSummary(
                sampleCount, buckets, Collections.emptyList(), Collections.emptyList(),
                minTimestamp, bufferUnderruns, rebufferCount, seekCount, droppedFrames,
                totalStallMillis, sessionCount, adCount, errorCount, retryCount,
                skipCount, maxLatency, droppedCount, Collections.emptyList(),
                Collections.emptyList(), bytesRead, bytesWritten, elapsedA, elapsedB,
                elapsedC, elapsedD, frameCountA, frameCountB, bitrateIndex, bitrateTotal,
                switchCount, durationA, durationB, durationC, durationD, durationE,
                countF, countG, countH, Collections.emptyList(), Collections.emptyList()
        );
    }
}
