/*
 * Wraps a byte array by value. Construction always copies into a new array, and equality, hashing
 * and the hex text form all use that copy's contents, so instances built from equal bytes compare
 * equal.
 */
package app.bytes;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;
import java.util.Objects;

public final class ByteData {
    public final byte[] bytes;
    
    /**
     * Copies the first length bytes of data. A length beyond data's size makes arraycopy throw,
     * and a negative length fails at the allocation.
     */
    public ByteData(byte[] data, int length) {
        this.bytes = new byte[length];
        System.arraycopy(data, 0, this.bytes, 0, length);
    }
    
    /** The bytes under the name app.core.ChannelConfig reads them by. */
    public byte[] getData() {
        // Returns the held array itself, so writes to it change this instance's equality, hash and
        // text.
        return bytes;
    }

    public static ByteData copyOf(byte[] data) {
        return copyFrom(data);
    }

    public static ByteData copyFrom(byte[] data) {
        Objects.requireNonNull(data, "data must be non-null");
        return new ByteData(data, data.length);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteData)) {
            return false;
        }
        return Arrays.equals(((ByteData) obj).bytes, this.bytes);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
    
    @Override
    public final String toString() {
        return "Bytes(" + Hex.encode(this.bytes) + ")";
    }
}
