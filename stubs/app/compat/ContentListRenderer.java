// Stand-in for Play services' SafeParcelWriter under the name the copied sign-in parcelables in
// app.parcel write with: an object header (20293) whose size is filled in when it is finished, then
// fields each headed by their id and size (ints get a 4-byte header written by writeHeader; strings,
// lists and parcelables a variable-size one). The layout is what app.compat.ParcelReader reads.
package app.compat;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ContentListRenderer {
    private ContentListRenderer() {
    }

    /** A charset's name (Ktor's Charset.name, as the copied HttpPlainText writes Accept-Charset). */
    public static String charsetName(java.nio.charset.Charset charset) {
        return charset.name();
    }

    /** Starts an object (or a variable-size field) with the given header id; returns where its data starts. */
    public static int beginObject(Parcel parcel, int header) {
        parcel.writeInt(0xFFFF0000 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the object (or field) started at start. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A fixed-size field's header: its id and size in bytes. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObject(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        finishObject(parcel, start);
    }

    @SuppressWarnings("rawtypes")
    public static void writeList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeList(values);
        finishObject(parcel, start);
    }

    /** beginObject and finishObject under the names app.parcel2.ParcelCreator.writeFields calls. */
    public static int beginObjectHeader(Parcel parcel, int header) {
        return beginObject(parcel, header);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishObject(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeStrongBinder(value);
        finishObject(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeBundle(value);
        finishObject(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeTypedArray(values, flags);
        finishObject(parcel, start);
    }
}
