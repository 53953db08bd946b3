package app.util

/**
 * Holds up to size longs in items. Kind 0 skips a value it already holds; kind 1 keeps duplicates.
 */
class LongList private constructor(
    /**
     * Kind of long list; 0: set (a value already present is not added again); 1: list.
     */
    var kind: Int, capacity: Int?
) {
    lateinit var items: LongArray

    /**
     * Returns the number of items in this list.
     */
    var size: Int = 0

    /**
     * Constructs an empty LongList of the given kind with storage for 32 items.
     */
    constructor(marker: Byte, kind: Int) : this(kind, 32)

    /**
     * Always builds a kind 1 list with the given capacity.
     */
    constructor(capacity: Int) : this(kind = 1, capacity = capacity)

    init {
        // With a null capacity, items stays unassigned, and add, addAll and contains all read it.
        if (capacity != null) this.items = LongArray(capacity)
    }

    /**
     * Adds the given value to this list.
     */
    fun add(value: Long) {
        if (kind == 0) { // Set
            // A linear scan, so each set add costs time in proportion to size.
            if (!contains(value)) {
                val index = size
                if (index >= items.size) {
                    // Grows to the larger of double the capacity and index + 1, e.g. 4 slots
                    // become 8.
                    items = items.copyOf(maxOf(index + 1, (items.size * 2)))
                }
                items[index] = value
                if (index >= size) size = index + 1
            }
        } else {                // List
            val index = size
            if (index == items.size) {
                // Doubles the capacity when full, e.g. 32 slots become 64.
                val newCapacity = maxOf(index * 2, 1)
                items = items.copyOf(newSize = newCapacity)
            }
            items[size++] = value
        }
    }

    /**
     * Adds all the numbers in a list to this list.
     */
    fun addAll(nums: LongArray) {
        val numsLen = nums.size
        val newSize = size + numsLen
        // Grows to the larger of double and needed, e.g. size 30, capacity 32, adding 10 gives 64.
        if (size + numsLen > items.size) {
            items = items.copyOf(newSize = maxOf((items.size * 2), newSize))
        }
        nums.copyInto(destination = items, destinationOffset = size, endIndex = numsLen)
        size = newSize
    }

    /**
     * Returns true if this list contains the specified value.
     */
    operator fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (items[i] == value) return true
        }
        return false
    }

    /**
     * Returns the item at the specified index.
     */
    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Invalid index " + index + ", size is " + size)
        return items[index]
    }

    /**
     * Removes a value in the list. Does not remove duplicates.
     */
    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == items[i]) {
                // Shifts later items left by one, keeping their order; only the first match goes.
                for (j in i until (size - 1)) {
                    items[j] = items[j + 1]
                }
                size--
                return
            }
        }
    }
}
