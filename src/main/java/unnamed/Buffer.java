package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer; reads take bytes from its front. */
public final class Buffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public Buffer writeUtf8(String text) {
        bytes.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Writes the number in lowercase hexadecimal digits. */
    public Buffer writeHex(long value) {
        // Example: 255 is written as "ff". Negative values are written in two's complement, so -1
        // becomes sixteen f's.
        return writeUtf8(Long.toHexString(value));
    }

    /** Removes and returns the first byteCount bytes. */
    public byte[] readByteArray(long byteCount) {
        byte[] all = bytes.toByteArray();
        bytes.reset();
        bytes.write(all, (int) byteCount, all.length - (int) byteCount);
        return Arrays.copyOf(all, (int) byteCount);
    }
}
