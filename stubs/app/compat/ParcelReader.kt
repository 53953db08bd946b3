// Stands in for Play services' SafeParcelReader under the name app.compat.ParcelReader (its writer is
// app.compat.ParcelWriter). Content and LandingContent are app composables R8 merged in: the text
// ComposableBlock re-runs, and the learn landing carousels (body in src/main/java/app/compat).
package app.compat

import android.os.BadParcelableException
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the field-headed ("safe parcel") layout the app's parcelables write: each object starts with
 * a header whose low 16 bits are [OBJECT_HEADER] and whose size follows; each field starts with a
 * header whose low 16 bits are the field number and whose high 16 bits are its size (0xffff means the
 * size follows as an int).
 */
object ParcelReader {
    const val OBJECT_HEADER = 20293

    class ParseException(message: String, parcel: Parcel) :
        RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")

    @JvmStatic
    fun readHeader(parcel: Parcel): Int = parcel.readInt()

    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int =
        if (header and -0x10000 != -0x10000) (header shr 16) and 0xffff else parcel.readInt()

    /** Reads an object header and returns the position where the object ends. */
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
        val header = readHeader(parcel)
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (header and 0xffff != OBJECT_HEADER) {
            throw ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
        }
        val end = start + size
        if (end < start || end > parcel.dataSize()) {
            throw ParseException("Size read is invalid start=$start end=$end", parcel)
        }
        return end
    }

    @JvmStatic
    fun beginHeader(parcel: Parcel): Int = validateObjectHeader(parcel)

    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        if (parcel.dataPosition() != end) {
            throw ParseException("Overread allowed size end=$end", parcel)
        }
    }

    @JvmStatic
    fun finishHeader(parcel: Parcel, end: Int) = ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    private fun checkSize(parcel: Parcel, header: Int, expected: Int) {
        val size = readSize(parcel, header)
        if (size != expected) {
            throw ParseException("Expected size $expected got $size (0x" + Integer.toHexString(size) + ")", parcel)
        }
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        checkSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readIntField(parcel: Parcel, header: Int): Int = readInt(parcel, header)

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean = readInt(parcel, header) != 0

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        checkSize(parcel, header, 8)
        return parcel.readLong()
    }

    @JvmStatic
    fun readLongField(parcel: Parcel, header: Int): Long = readLong(parcel, header)

    /** Runs [read] over a field of variable size and leaves the parcel after the field; null when empty. */
    private inline fun <T> readSized(parcel: Parcel, header: Int, read: () -> T): T? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) return null
        val value = read()
        parcel.setDataPosition(position + size)
        return value
    }

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? = readSized(parcel, header) { parcel.readString() }

    @JvmStatic
    fun readStringField(parcel: Parcel, header: Int): String? = readString(parcel, header)

    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? = readSized(parcel, header) { parcel.readBundle() }

    @JvmStatic
    fun readBundleField(parcel: Parcel, header: Int): Bundle? = readBundle(parcel, header)

    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? = readSized(parcel, header) { parcel.readStrongBinder() }

    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        readSized(parcel, header) { creator.createFromParcel(parcel) }

    @JvmStatic
    fun <T> readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        readParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
        readSized(parcel, header) { parcel.createTypedArray(creator) }

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        readSized(parcel, header) { parcel.createTypedArrayList(creator) }

    @JvmStatic
    fun <T> readTypedArrayListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        readTypedList(parcel, header, creator)

    @JvmStatic
    fun readArrayListField(parcel: Parcel, header: Int): ArrayList<*>? =
        readSized(parcel, header) { parcel.readArrayList(ParcelReader::class.java.classLoader) }

    /** Reads a parcelable written behind a presence flag (binder call data); null when the flag is 0. */
    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)

    @JvmStatic
    fun checkEndOfParcel(parcel: Parcel) {
        val left = parcel.dataAvail()
        if (left > 0) {
            throw BadParcelableException("Parcel data not fully consumed, unread size: $left")
        }
    }

    /**
     * The text content ComposableBlock's default branch re-runs (modifier, text, slot, error, composer,
     * changed, defaults): the text. Its slot and error values are not read here.
     */
    @JvmStatic
    fun Content(
        modifier: o0.p_2?,
        text: String?,
        slot: slots.ParcelSlot?,
        error: modifier.ErrorInfo?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
        defaults: Int,
    ) = androidx.compose.ui.node.DecompiledUi.text(text, modifier)

    /**
     * The learn landing page's carousels (carousels, list state, video click callbacks, landing
     * actions, tracker, composer, changed): see [learnLandingCarousels].
     */
    @JvmStatic
    fun LandingContent(
        carousels: List<*>,
        listState: androidx.compose.foundation.lazy.LazyListState,
        onVideoClick: Function2<Any?, Any?, Any?>,
        onCarouselClick: Function1<Any?, Unit>,
        tracker: app.media2.VideoTracker?,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = learnLandingCarousels(carousels, listState, onVideoClick, onCarouselClick, tracker)
}
