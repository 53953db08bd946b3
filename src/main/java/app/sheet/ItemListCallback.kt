/*
 * Callback chosen by $id. Ids 0, 1, 2, 3, 6 and 8 read one element of items at a numeric index and
 * return null. Ids 4, 5, 7 and any unlisted id pass every element, cast to X_2, to a W_2 routine
 * with the given scope and return Unit.
 */
package app.sheet

import L0.W_2
import L0.X_2

class ItemListCallback(private val `$id`: Int, private val items: ArrayList<*>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (`$id`) {
        2 -> {
            // value must be a Number; toInt truncates, so 2.9 reads index 2, and an out-of-range
            // index throws IndexOutOfBoundsException. The element read is discarded.
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        1 -> {
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        4 -> {
            val scope = value as W_2
            var i = 0
            while (i < items.size) {
                val elem = items.get(i)
                // An element that is not an X_2 throws ClassCastException after earlier elements
                // have already been passed on.
                W_2.g(scope, elem as X_2, 0, 0)
                i++
            }
            Unit
        }
        0 -> {
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        5 -> {
            val scope = value as W_2
            var i = 0
            while (i < items.size) {
                W_2.d(scope, items.get(i) as X_2, 0, 0)
                i++
            }
            Unit
        }
        6 -> {
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        7 -> {
            val scope = value as W_2
            var i = 0
            val last = items.size - 1
            // last is size - 1, so an empty list gives -1 and the loop never runs; with 3 items it
            // visits 0, 1, 2 and breaks when i equals 2.
            if (last >= 0) while (true) {
                W_2.f(scope, items.get(i) as X_2, 0, 0)
                if (i == last) break
                i++
            }
            Unit
        }
        8 -> {
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        3 -> {
            val idx = value as Number
            items.get(idx.toInt())
            null
        }
        else -> {
            // Unlisted ids take the same W_2.d walk as id 5.
            val scope = value as W_2
            var i = 0
            while (i < items.size) {
                W_2.d(scope, items.get(i) as X_2, 0, 0)
                i++
            }
            Unit
        }
    }
}
