/*
 * Tests a cache header codec, an HTTP response stream, a ZIP end-record locator and a message
 * builder, each on its own. The nested Writer builds header bytes by hand in the same layout the
 * reader parses, so a test can feed exact bytes, including malformed ones, to CacheHeader.read.
 * The ZIP tests write real archives into a per-test temporary folder and search them through a
 * RandomAccessFile.
 */
package app.component;

import static org.junit.Assert.*;

import android.util.Pair;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheAndZipTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the archives
     * made by zip never outlive a test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a header in the cache file layout: little-endian numbers, strings as length then UTF-8. */
    static final class Writer {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * Emits the low byte first and shifts by 8 per step, so num(300, 2) writes 0x2C then 0x01,
         * and num(-1, 4) writes four 0xFF bytes.
         */
        Writer num(long v, int bytes) { for (int i = 0; i < bytes; i++) out.write((int) (v >>> (8 * i))); return this; }
        /**
         * The length prefix counts UTF-8 bytes, not characters, so "Größe" gets a prefix of 7 for
         * its 5 characters.
         */
        Writer str(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); num(b.length, 8); out.write(b, 0, b.length); return this; }

        Writer header(CacheHeader h, int magic) {
            // A null etag goes out as an empty string, because str needs a non-null string to call
            // getBytes on.
            num(magic, 4).str(h.key).str(h.etag == null ? "" : h.etag);
            // Field order must match the reader: the modification time and the three durations as
            // 8 bytes each, then a 4-byte header count followed by that many name and value string
            // pairs.
            num(h.lastModified, 8).num(h.ttl, 8).num(h.softTtl, 8).num(h.maxAge, 8).num(h.headers.size(), 4);
            for (Object o : h.headers) str(((Header) o).name).str(((Header) o).value);
            return this;
        }

        /**
         * toByteArray copies what has been written so far, so each stream reads a snapshot and the
         * writer can still be extended.
         */
        CacheInputStream stream() { return new CacheInputStream(new ByteArrayInputStream(out.toByteArray())); }
    }

    @Test
    public void cacheHeaderWrittenThenReadBack() throws IOException {
        CacheEntry entry = new CacheEntry();
        entry.etag = "\"v1\"";
        entry.lastModified = 1_700_000_000_000L;
        entry.ttl = 42;
        // A negative soft TTL checks that an 8-byte little-endian value keeps its sign when read
        // back.
        entry.softTtl = -7;
        entry.maxAge = 99;
        // LinkedHashMap keeps insertion order, so the non-ASCII pair is the second header read
        // back, at index 1.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Content-Type", "text/plain");
        map.put("Größe", "ü");
        entry.headerMap = map;
        CacheHeader written = new CacheHeader("https://example.com/a", entry);
        // The magic passed here is the one the reader accepts; the rejection test uses the next
        // value up.
        CacheHeader read = CacheHeader.read(new Writer().header(written, 0x20150306).stream());
        assertEquals("https://example.com/a", read.key);
        assertEquals("\"v1\"", read.etag);
        assertEquals(1_700_000_000_000L, read.lastModified);
        assertEquals(42, read.ttl);
        assertEquals(-7, read.softTtl);
        assertEquals(99, read.maxAge);
        assertEquals(2, read.headers.size());
        assertEquals("Größe", ((Header) read.headers.get(1)).name);
        assertEquals("ü", ((Header) read.headers.get(1)).value);
    }

    @Test
    public void cacheHeaderRejectsBadMagicAndNegativeCount() {
        // The empty etag given here is already null after construction, before any bytes are
        // written.
        CacheHeader header = new CacheHeader("k", "", 1, 2, 3, 4, Arrays.asList());
        assertNull(header.etag);
        // Only the magic differs from a valid header, so the rejection comes from that value
        // alone.
        assertThrows(IOException.class, () -> CacheHeader.read(new Writer().header(header, 0x20150307).stream()));
        // Built by hand because Writer.header takes the count from a real list and cannot produce
        // -1; num(-1, 4) writes 0xFFFFFFFF, which reads back as -1.
        Writer negative = new Writer().num(0x20150306, 4).str("k").str("").num(1, 8).num(2, 8).num(3, 8).num(4, 8).num(-1, 4);
        IOException e = assertThrows(IOException.class, () -> CacheHeader.read(negative.stream()));
        assertEquals("readHeaderList size=-1", e.getMessage());
    }

    @Test
    public void httpResponseStreamThrowsTheConnectionErrorWhenNoServerAnswers() throws IOException {
        int port;
        // Binding to port 0 lets the system pick a free loopback port; closing the socket right
        // away leaves that port with no listener, so the connection attempt is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/").openConnection();
        // The constructor itself connects, so the refusal surfaces there as ConnectException
        // rather than on a later read.
        assertThrows(ConnectException.class, () -> new HttpResponseStream(connection));
    }

    /**
     * Writes a real archive with an optional single entry and an optional archive comment; the
     * comment is stored at the very end of the file, after the end record.
     */
    File zip(String comment, boolean withEntry) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            if (withEntry) {
                out.putNextEntry(new ZipEntry("a.txt"));
                out.write("hello".getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            if (comment != null) out.setComment(comment);
        }
        return file;
    }

    @Test
    public void zipEndLocatorFindsEndRecord() throws IOException {
        File file = zip("a comment", true);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Pair<ByteBuffer, Long> found = ZipEndLocator.findCentralDirectory(raf, 65535);
            // The end record is 22 bytes plus the comment, here 9 bytes for "a comment", so it
            // starts 31 bytes before the end of the file.
            assertEquals(file.length() - 22 - 9, found.second.longValue());
            // The buffer holds the record itself and reads little-endian: its first four bytes
            // give the end-of-central-directory signature, and the short at offset 10 is the total
            // entry count, one for a.txt.
            assertEquals(0x06054b50, found.first.getInt(0));
            assertEquals(1, found.first.getShort(10));
            // The comment is longer than the tail searched, so the record is out of reach.
            assertNull(ZipEndLocator.findCentralDirectory(raf, 8));
        }
        File empty = zip(null, false);
        // With no entries and no comment the archive is only its 22-byte end record, so the
        // locator finds it at offset 0.
        assertEquals(22, empty.length());
        try (RandomAccessFile raf = new RandomAccessFile(empty, "r")) {
            assertEquals(0L, ZipEndLocator.findCentralDirectory(raf, 65535).second);
        }
    }

    @Test
    public void zipEndLocatorReturnsNullForOtherFiles() throws IOException {
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 zero bytes hold no end-record signature, so the locator reports null instead of
            // throwing.
            out.write(new byte[100]);
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            assertNull(ZipEndLocator.findCentralDirectory(raf, 65535));
        }
    }

    @Test
    public void protoBuilderEditsFreshCopyOfDefaultMessage() {
        ProtoMessage2 defaults = ProtoMessage2.getDefaultInstance();
        MessageBuilder builder = (MessageBuilder) defaults.createBuilder();
        // The builder keeps the default as its template while instance is a separate new message,
        // so edits through the builder cannot change the shared default.
        assertSame(defaults, builder.defaultInstance);
        assertTrue(builder.instance instanceof ProtoMessage2);
        assertNotSame(defaults, builder.instance);
        // dynamicMethod with 3 returns message info tied to the same default instance; the next
        // check shows a second message type builds the same way.
        assertSame(defaults, ((RawMessageInfo) defaults.dynamicMethod(3, null)).defaultInstance);
        assertSame(w5.PolicyRecord.getDefaultInstance(), ((MessageBuilder) w5.PolicyRecord.getDefaultInstance().createBuilder()).defaultInstance);
    }
}
