/*
 * Walks a GIF byte stream once, filling header with the screen descriptor, the global color table
 * and one listed object per image, without decoding pixels. parseHeader drives small readers over
 * rawData. Instead of throwing on short input, each reader sets header.b to 1, and every loop
 * re-checks that flag, so a truncated or foreign file ends the parse early with the flag set.
 * Callers must set rawData and header first, then check header.b on the returned object.
 */
package gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Holds the latest sub-block read by readSubBlocks; 256 bytes covers the largest one-byte
     * length, 255.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;
    public ByteBuffer rawData;
    public c_2 header;

    @NonNull
    public final c_2 parseHeader() {
        if (this.rawData == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        // A header that is already flagged is returned as is, so header.b must be cleared before a
        // retry.
        if (this.isHeaderError()) {
            return this.header;
        }
        StringBuilder signature = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            signature.append((char) this.readByte());
        }
        // Only the GIF prefix is checked; the three version characters are read and ignored.
        if (!signature.toString().startsWith("GIF")) {
            this.header.b = 1;
        } else {
            this.header.f = this.readShort();
            this.header.g = this.readShort();
            int packed = this.readByte();
            this.header.h = (packed & 0x80) != 0;
            // The low three bits n give 2^(n+1) colors, so 0 gives 2 and 7 gives 256.
            this.header.i = (int) Math.pow(2.0, (packed & 7) + 1);
            this.header.j = this.readByte();
            // The pixel aspect ratio byte is read and discarded.
            this.readByte();
            if (this.header.h && !this.isHeaderError()) {
                this.header.a = this.readColorTable(this.header.i);
                if (this.header.a != null) {
                    // The table always has 256 slots, so any background index from readByte (0 to
                    // 255) stays in bounds. Slots past the color count hold 0.
                    this.header.k = this.header.a[this.header.j];
                }
            }
        }
        if (!this.isHeaderError()) {
            boolean done = false;
            while (!done && !this.isHeaderError() && this.header.c <= Integer.MAX_VALUE) {
                int code = this.readByte();
                // 33: extension, 44: image descriptor, 59: trailer
                if (code != 33) {
                    if (code != 44) {
                        if (code != 59) {
                            // An unknown block code sets the error flag, which ends the loop at
                            // its next check.
                            this.header.b = 1;
                            continue;
                        }
                        done = true;
                        continue;
                    }
                    // An object made by a preceding graphics control extension is reused, so its
                    // timing fields stay with this image; otherwise a fresh one is made.
                    if (this.header.d == null) {
                        this.header.d = new b_2();
                    }
                    // Reads the image's left, top, width and height, in that order.
                    this.header.d.a = this.readShort();
                    this.header.d.b = this.readShort();
                    this.header.d.c = this.readShort();
                    this.header.d.d = this.readShort();
                    int packed = this.readByte();
                    boolean hasLocalTable = (packed & 0x80) != 0;
                    int tableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                    b_2 frame = this.header.d;
                    // 0x40 is the interlace flag.
                    frame.e = (packed & 0x40) != 0;
                    if (hasLocalTable) {
                        frame.k = this.readColorTable(tableSize);
                    } else {
                        // Cleared so that no local table from earlier use of the object remains.
                        frame.k = null;
                    }
                    // Saves where this image's data begins, at its code-size byte, before that
                    // byte and the data sub-blocks are skipped.
                    this.header.d.j = this.rawData.position();
                    this.readByte();
                    this.skipSubBlocks();
                    // A truncated image is neither counted nor listed.
                    if (this.isHeaderError()) {
                        continue;
                    }
                    this.header.c++;
                    this.header.e.add(this.header.d);
                    continue;
                }
                int label = this.readByte();
                // Label 1 (plain text) and label 254 (comment) fall through to skipSubBlocks
                // below.
                if (label != 1) {
                    // 249: graphics control extension
                    if (label == 249) {
                        this.header.d = new b_2();
                        // The extension's block size byte, which is not used.
                        this.readByte();
                        int packed = this.readByte();
                        b_2 frame = this.header.d;
                        // Bits 2 to 4 hold the disposal method, and 0 is stored as 1.
                        if ((frame.g = (packed & 0x1c) >> 2) == 0) {
                            frame.g = 1;
                        }
                        frame.f = (packed & 1) != 0;
                        int delay = this.readShort();
                        // Delays are in hundredths of a second, and values below 2 become 10.
                        // After the multiply, 0 gives 100 ms and 5 gives 50 ms.
                        if (delay < 2) {
                            delay = 10;
                        }
                        b_2 current = this.header.d;
                        current.i = delay * 10;
                        // The transparent color index is read next, then the block terminator,
                        // which is why no skipSubBlocks call follows.
                        current.h = this.readByte();
                        this.readByte();
                        continue;
                    }
                    // 255: application extension
                    if (label != 254 && label == 255) {
                        // The first sub-block holds the 11-byte application identifier compared
                        // below.
                        this.readSubBlocks();
                        StringBuilder application = new StringBuilder();
                        for (int i = 0; i < 11; i++) {
                            application.append((char) this.block[i]);
                        }
                        if (application.toString().equals("NETSCAPE2.0")) {
                            // Reads the remaining sub-blocks until a zero-length one or an error.
                            // A block starting with 1 is the loop-count sub-block.
                            do {
                                this.readSubBlocks();
                                if (this.block[0] == 1) {
                                    byte loopLow = this.block[1];
                                    byte loopHigh = this.block[2];
                                }
                            } while (this.blockSize > 0 && !this.isHeaderError());
                            continue;
                        }
                    }
                }
                // Skips an extension's remaining sub-blocks, including those of other applications
                // after their identifier block.
                this.skipSubBlocks();
            }
            if (this.header.c < 0) {
                this.header.b = 1;
            }
        }
        // Returned even on error; header.b tells the caller.
        return this.header;
    }

    public final boolean isHeaderError() {
        return this.header.b != 0;
    }

    public final int readByte() {
        int value;
        try {
            // Masks to 0..255. On any read failure it flags the error and returns 0; as a block
            // code, 0 also fails the loop, and as a size it ends skipSubBlocks.
            value = this.rawData.get() & 0xff;
        } catch (Exception e) {
            this.header.b = 1;
            value = 0;
        }
        return value;
    }

    public final void readSubBlocks() {
        // A zero size leaves block untouched and blockSize at 0, which ends the NETSCAPE loop.
        if ((this.blockSize = this.readByte()) > 0) {
            int count = 0;
            try {
                while (count < this.blockSize) {
                    int remaining = this.blockSize - count;
                    // A bulk get either reads every requested byte or throws underflow without
                    // moving, so this loop runs once.
                    this.rawData.get(this.block, count, remaining);
                    count += remaining;
                }
            } catch (Exception e) {
                this.header.b = 1;
            }
        }
    }

    @Nullable
    public final int[] readColorTable(int colors) {
        // Colors arrive as red, green, blue byte triples.
        byte[] raw = new byte[colors * 3];
        int[] table = null;
        try {
            this.rawData.get(raw);
            table = new int[256];
            int index = 0;
            for (int i = 0; i < colors; i++) {
                int red = raw[index++] & 0xff;
                int green = raw[index++] & 0xff;
                int blue = raw[index++] & 0xff;
                // Packs each color into opaque ARGB, so bytes 0x12, 0x34, 0x56 give 0xFF123456.
                table[i] = red << 16 | 0xff000000 | green << 8 | blue;
            }
        } catch (BufferUnderflowException e) {
            // The bulk get fails before table is assigned, so null is returned along with the
            // error flag.
            this.header.b = 1;
        }
        return table;
    }

    /**
     * getShort follows the buffer's order while GIF values are little-endian; on underflow, sets
     * the error flag and returns 0.
     */
    public final int readShort() {
        try {
            return this.rawData.getShort();
        } catch (BufferUnderflowException e) {
            this.header.b = 1;
            return 0;
        }
    }

    /**
     * Each size byte is followed by that many bytes to skip, until a zero size. For 3, x, y, z, 0,
     * it skips three bytes and then stops.
     */
    public final void skipSubBlocks() {
        int size;
        do {
            size = this.readByte();
            // Clamping to the limit keeps position() from throwing past the end; the next readByte
            // then fails and returns 0, which ends the loop.
            int newPosition = Math.min(this.rawData.position() + size, this.rawData.limit());
            ((Buffer) this.rawData).position(newPosition);
        } while (size > 0);
    }
}
