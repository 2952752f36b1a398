// Stand-in for Tink's Bytes holder of a type URL.
package component;

import com.google.crypto.tink.util.Bytes;

import java.nio.charset.StandardCharsets;

public final class ByteValue {
    public final Bytes bytes;

    public ByteValue(String text) {
        // Text that is not ASCII becomes '?' in this stub, unlike Tink, which rejects a type URL
        // with any character that is not printable.
        this.bytes = Bytes.copyFrom(text.getBytes(StandardCharsets.US_ASCII));
    }
}
