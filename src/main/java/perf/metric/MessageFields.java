package perf.metric;

import com.google.protobuf.n2_2;

/**
 * The read side of the performance metric message, as its builder (PerfMetricBuilderWrapper)
 * implements it; it adds no members.
 */
public interface MessageFields extends n2_2 {
}
