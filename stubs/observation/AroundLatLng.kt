// Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap (named AroundLatLng by the code): the
// values changed since the last pass and the callback they go to. changedValues stands in for
// androidx.collection's MutableScatterSet with its layout (8 one-byte slots per metadata Long, a byte
// below 0x80 marks a full slot, 0x80 an empty one; the last group has 7 slots).
package observation

class AroundLatLng(@JvmField val onChanged: (Any?) -> Any?) {
    @JvmField
    val changedValues = ChangedValues()

    class ChangedValues {
        @JvmField
        var elements: Array<Any?> = arrayOfNulls(7)

        @JvmField
        var metadata: LongArray = emptyMetadata(1)

        private var count = 0

        fun add(element: Any?): Boolean {
            for (i in 0 until elements.size) if (isFull(i) && elements[i] == element) return false
            if (count == elements.size) grow()
            for (i in 0 until elements.size) {
                if (!isFull(i)) {
                    elements[i] = element
                    metadata[i shr 3] = metadata[i shr 3] and (0xffL shl ((i and 7) shl 3)).inv()
                    count++
                    return true
                }
            }
            return false
        }

        fun clear() {
            elements.fill(null)
            metadata = emptyMetadata(metadata.size - 1)
            count = 0
        }

        fun isNotEmpty(): Boolean = count > 0

        private fun isFull(i: Int) = ((metadata[i shr 3] ushr ((i and 7) shl 3)) and 0xffL) < 0x80L

        private fun grow() {
            val old = elements.filterIndexed { i, _ -> isFull(i) }
            val groups = metadata.size * 2
            elements = arrayOfNulls(groups * 8 - 1)
            metadata = emptyMetadata(groups)
            count = 0
            old.forEach { add(it) }
        }

        private companion object {
            fun emptyMetadata(groups: Int) = LongArray(groups + 1) { -9187201950435737472L }
        }
    }
}
