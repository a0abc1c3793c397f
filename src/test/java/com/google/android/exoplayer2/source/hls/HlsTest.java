/*
 * Tests three pieces used for HLS playback. Aes128DataSource must decrypt an AES-128-CBC segment
 * read from its upstream DataSource, pass the upstream length on, and close upstream once per
 * open. BundledHlsMediaChunkExtractor.recreate must build a fresh extractor of the same class for
 * WebVTT and the listed audio types, carrying the Format's language and the same
 * TimestampAdjuster, and throw IllegalStateException for any other type. The last test fills c_2$a
 * with three entries and expects the least recently used one to be gone.
 */
package com.google.android.exoplayer2.source.hls;

import static org.junit.Assert.*;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.TimestampAdjuster;

@RunWith(RobolectricTestRunner.class)
public class HlsTest {
    @Test
    public void decryptsAnAes128CbcStreamAndClosesUpstreamOnce() throws Exception {
        // AES-128 needs a 16-byte key and a 16-byte IV; the same pair goes to the encrypting
        // Cipher and to Aes128DataSource.
        byte[] key = "0123456789abcdef".getBytes(), iv = "fedcba9876543210".getBytes();
        // The 44-byte text pads to 48 bytes of ciphertext, three 16-byte blocks, so padding
        // removal is exercised.
        byte[] plain = "a segment longer than one sixteen-byte block".getBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayInputStream encrypted = new ByteArrayInputStream(cipher.doFinal(plain));
        // Index 0 counts upstream open calls, index 1 close calls.
        int[] openedClosed = new int[2];
        Aes128DataSource source = new Aes128DataSource(new DataSource() {
            public void addTransferListener(TransferListener listener) {}
            // -1 stands for an unknown length, and the assertion below expects
            // Aes128DataSource.open to return it unchanged.
            public long open(DataSpec spec) { openedClosed[0]++; return -1; }
            public int read(byte[] buffer, int offset, int max) { return encrypted.read(buffer, offset, max); }
            public void close() { openedClosed[1]++; }
            public Map<String, List<String>> getResponseHeaders() { return null; }
            public Uri getUri() { return null; }
        }, key, iv);

        source.close(); // not open yet: upstream is left alone
        assertEquals(-1L, source.open(new DataSpec()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 7-byte buffer does not line up with 16-byte blocks, so reads cross block boundaries
        // and the loop copies only the n bytes each read returns.
        byte[] buffer = new byte[7];
        for (int n; (n = source.read(buffer, 0, 7)) != -1; ) {
            out.write(buffer, 0, n);
        }
        assertArrayEquals(plain, out.toByteArray());
        source.close();
        // A second close must not reach upstream again, leaving the counts at one open and one
        // close.
        source.close();
        assertArrayEquals(new int[] {1, 1}, openedClosed);
    }

    @Test
    public void recreatesSupportedExtractorsWithTheSameFormatAndAdjusterOnly() {
        Format format = new Format();
        // "de" differs from the "en" given to WebvttExtractor, so the language after recreate
        // shows that it comes from the Format.
        format.language = "de";
        TimestampAdjuster adjuster = new TimestampAdjuster();
        BundledHlsMediaChunkExtractor webvtt = (BundledHlsMediaChunkExtractor) ((BundledHlsMediaChunkExtractor)
                new BundledHlsMediaChunkExtractor(new WebvttExtractor("en", null), format, adjuster).recreate()).recreate();
        assertEquals("de", ((WebvttExtractor) webvtt.extractor).language);
        assertSame(adjuster, ((WebvttExtractor) webvtt.extractor).timestampAdjuster);
        for (Extractor extractor : new Extractor[] {new AdtsExtractor(0), new Ac3Extractor(), new Ac4Extractor(), new Mp3Extractor(0, 0)}) {
            Extractor fresh = ((BundledHlsMediaChunkExtractor) new BundledHlsMediaChunkExtractor(extractor, format, adjuster).recreate()).extractor;
            // A new instance of the same class is required; reusing the old instance fails.
            assertTrue(fresh != extractor && fresh.getClass() == extractor.getClass());
        }

        // A local class, so its simple name is just "Mkv", as the expected message shows.
        class Mkv implements Extractor {
            public int read(ExtractorInput input, PositionHolder position) { return 0; }
        }
        assertEquals("Unexpected extractor type for recreation: Mkv", assertThrows(IllegalStateException.class,
                () -> new BundledHlsMediaChunkExtractor(new Mkv(), format, adjuster).recreate()).getMessage());
        // TsExtractor is refused as well.
        assertThrows(IllegalStateException.class, () -> new BundledHlsMediaChunkExtractor(new TsExtractor(), format, adjuster).recreate());
    }

    @Test
    public void keyCacheDropsTheLeastRecentlyUsedKeyPastItsLimit() {
        c_2$a keys = new c_2$a(4, 0.75f, true, 2);
        Uri first = Uri.parse("https://localhost/1"), second = Uri.parse("https://localhost/2");
        keys.put(first, new byte[0]);
        keys.put(second, new byte[0]);
        // Reading the first entry makes it the most recently used, so adding the third drops the
        // second: size 2, first kept, second gone.
        keys.get(first);
        keys.put(Uri.parse("https://localhost/3"), new byte[0]);
        assertEquals(2, keys.size());
        assertTrue(keys.containsKey(first) && !keys.containsKey(second));
    }
}
