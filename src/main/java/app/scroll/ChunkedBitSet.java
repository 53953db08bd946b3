/*
 * Serves either as a growable bit set made of linked 64-bit chunks (kind 1) or as a forwarder over
 * the object held in next. Kind 0 passes extractor output calls through, and kind 3 wraps a
 * BufferedInput and subtracts a start offset from every position it reports. In a bit set, index i
 * below 64 lives in bits and any higher index recurses into next with i minus 64. Insert and
 * remove shift the whole chain by one, carrying bit 63 across the boundary between chunks.
 */
package app.scroll;

import util.Assertions;
import settings.BufferedInput;
import settings.ItemList;
import settings.OutputTarget;
import settings.SeekMap;
import settings.TrackOutput;

public final class ChunkedBitSet implements ItemList, OutputTarget {
    /**
     * toString is the only member that branches on this value.
     */
    public final int kind;
    // Next chunk for bit sets, otherwise the wrapped input or output
    public Object next;
    /**
     * In a bit-set chunk this holds indices 0 to 63; in the input view it holds the start offset.
     */
    public long bits;

    public ChunkedBitSet(int kind, long bits, Object next) {
        this.kind = kind;
        this.bits = bits;
        this.next = next;
    }

    // Forwards output calls to the given store
    public ChunkedBitSet(ConfigStore parent) {
        this.kind = 0;
        this.next = parent;
        this.bits = 0;
    }

    // Bit set chunk; higher bits live in the linked chunk
    public ChunkedBitSet() {
        this.kind = 1;
        this.bits = 0;
    }

    // Input view whose positions are shifted back by the start offset
    public ChunkedBitSet(BufferedInput stream, long start) {
        this.kind = 3;
        this.next = stream;
        // Positions reported from here on start at zero or above.
        Assertions.checkArgument(stream.position >= start);
        this.bits = start;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean ordered) {
        return ((BufferedInput) next).peekFully(target, offset, length, ordered);
    }

    @Override
    public boolean readFully(byte[] buffer, int off, int len, boolean allowEof) {
        return ((BufferedInput) next).readFully(buffer, off, len, allowEof);
    }

    /**
     * An index past the last chunk is left alone, since it already reads as zero, and no chunk is
     * created.
     */
    public void clear(int index) {
        if (index >= 64) {
            ChunkedBitSet nextChunk = (ChunkedBitSet) next;
            if (nextChunk != null) {
                nextChunk.clear(index - 64);
            }
        } else {
            bits &= ~(1L << index);
        }
    }

    /**
     * Counts the set bits below index. For example, bits 0b1011 with index 2 masks to 0b11 and
     * gives 2. The branches keep the shift below 64, where 1L << 64 would wrap round to 1.
     */
    public int countBitsBefore(int index) {
        ChunkedBitSet nextChunk = (ChunkedBitSet) next;
        if (nextChunk == null) {
            if (index >= 64) return Long.bitCount(bits);
            return Long.bitCount(bits & ((1L << index) - 1));
        }
        if (index < 64) return Long.bitCount(bits & ((1L << index) - 1));
        int offset = nextChunk.countBitsBefore(index - 64);
        return Long.bitCount(bits) + offset;
    }

    /**
     * Appends an empty chunk on demand, so get, set, insert and remove on high indices grow the
     * chain, even when they only read.
     */
    public void ensureNext() {
        if (next == null) {
            next = new ChunkedBitSet();
        }
    }

    /**
     * The three-argument read, peek and skip forms pass false as the final flag.
     */
    @Override
    public void readFully(byte[] data, int offset, int length) {
        ((BufferedInput) next).readFully(data, offset, length, false);
    }

    @Override
    public long getPeekPosition() {
        return ((BufferedInput) next).getPeekPosition() - bits;
    }

    public boolean get(int index) {
        if (index >= 64) {
            ensureNext();
            return ((ChunkedBitSet) next).get(index - 64);
        } else {
            return (bits & (1L << index)) != 0;
        }
    }

    /**
     * Resets by writing the wrapped input's peekBufferPosition field to 0 directly.
     */
    @Override
    public void resetPeekPosition() {
        ((BufferedInput) next).peekBufferPosition = 0;
    }

    @Override
    public void advancePeekPosition(int position) {
        ((BufferedInput) next).advancePeekPosition(position);
    }

    /**
     * Every bit at or above index moves up one place. For example, bits 0b1011 with insert(1,
     * false) become 0b10101.
     */
    public void insert(int index, boolean value) {
        if (index >= 64) {
            ensureNext();
            ((ChunkedBitSet) next).insert(index - 64, value);
        } else {
            // The shift below drops bit 63, so it is saved first and pushed into the next chunk.
            boolean lastBit = (bits & (1L << 63)) != 0;
            long rightMask = (1L << index) - 1;
            bits = (bits & ~rightMask) << 1 | bits & rightMask;

            if (value) set(index);
            else clear(index);

            // Once a next chunk exists, the carry is inserted even when it is false, so the rest
            // of the chain shifts too. A new chunk is created only when a set bit fell off the
            // end.
            if (lastBit || next != null) {
                ensureNext();
                ((ChunkedBitSet) next).insert(0, lastBit);
            }
        }
    }

    public void clearAll() {
        bits = 0;
        ChunkedBitSet nextChunk = (ChunkedBitSet) next;
        if (nextChunk != null) {
            nextChunk.clearAll();
        }
    }

    /**
     * Returns the old value and moves every higher bit down one place. For example, 0b1101 with
     * remove(2) gives 0b101. The chain never shrinks.
     */
    public boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return ((ChunkedBitSet) next).remove(index - 64);
        } else {
            long mask = 1L << index;
            boolean existing = (bits & mask) != 0;
            bits &= ~mask;

            long rightMask = mask - 1;
            long shifted = ~rightMask & bits;
            // The bit that wraps round in the rotation is the one just cleared, so bit 63 comes
            // out zero and is then filled from the next chunk.
            bits = bits & rightMask | Long.rotateRight(shifted, 1);

            ChunkedBitSet nextChunk = (ChunkedBitSet) next;
            if (nextChunk != null) {
                // The next chunk's lowest bit becomes bit 63 here, and remove(0) then shifts the
                // rest of the chain down.
                if (nextChunk.get(0)) {
                    this.set(63);
                }
                ((ChunkedBitSet) next).remove(0);
            }
            return existing;
        }
    }

    public void set(int index) {
        if (index >= 64) {
            ensureNext();
            ((ChunkedBitSet) next).set(index - 64);
        } else {
            bits |= 1L << index;
        }
    }

    @Override
    public long getPosition() {
        return ((BufferedInput) next).position - bits;
    }

    @Override
    public long getLength() {
        return ((BufferedInput) next).streamLength - bits;
    }

    @Override
    public void setSeekMap(SeekMap seekMap) {
        // The map passed on is an OffsetSeekMap built from this object and the given map.
        seeking.OffsetSeekMap offsetSeekMap = new seeking.OffsetSeekMap(this, seekMap, seekMap);
        ((extractor.ExtractorSink) next).setSeekMap(offsetSeekMap);
    }

    @Override
    public void endTracks() {
        ((extractor.ExtractorSink) next).endTracks();
    }

    @Override
    public TrackOutput track(int type, int id) {
        return ((extractor.ExtractorSink) next).track(type, id);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        ((BufferedInput) next).peekFully(target, offset, length, false);
    }

    @Override
    public void skipFully(int offset) {
        ((BufferedInput) next).skipFully(offset, false);
    }

    @Override
    public int read(byte[] out, int offset, int length) {
        return ((BufferedInput) next).read(out, offset, length);
    }

    /**
     * Chunks print highest first, joined by "xx". Long.toBinaryString drops leading zeros, so
     * chunks are not padded to 64 digits.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 1:
                if (next == null) {
                    return Long.toBinaryString(bits);
                }
                return ((ChunkedBitSet) next).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }
}
