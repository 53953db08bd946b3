package results

/** A load's outcome: [kind] says what [value] is (0 a flow of data, 6 a logged-out state). */
class LoadResult(@JvmField val kind: Int, @JvmField val value: Any?) {
    constructor(value: Any?) : this(0, value)
}
