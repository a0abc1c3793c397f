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

import o3.O_2;
import o3.o_2;
import p3.D_2;
import u2.T_2;

@RunWith(RobolectricTestRunner.class)
public class HlsTest {
    @Test
    public void decryptsAnAes128CbcStreamAndClosesUpstreamOnce() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(), iv = "fedcba9876543210".getBytes();
        byte[] plain = "a segment longer than one sixteen-byte block".getBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayInputStream encrypted = new ByteArrayInputStream(cipher.doFinal(plain));
        int[] openedClosed = new int[2];
        a_2 source = new a_2(new o3.l_2() {
            public void h(O_2 listener) {}
            public long m(o_2 spec) { openedClosed[0]++; return -1; }
            public int read(byte[] buffer, int offset, int max) { return encrypted.read(buffer, offset, max); }
            public void close() { openedClosed[1]++; }
            public Map<String, List<String>> e() { return null; }
            public Uri j() { return null; }
        }, key, iv);

        source.close(); // not open yet: upstream is left alone
        assertEquals(-1L, source.m(new o_2()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[7];
        for (int n; (n = source.read(buffer, 0, 7)) != -1; ) {
            out.write(buffer, 0, n);
        }
        assertArrayEquals(plain, out.toByteArray());
        source.close();
        source.close();
        assertArrayEquals(new int[] {1, 1}, openedClosed);
    }

    @Test
    public void recreatesSupportedExtractorsWithTheSameAdjusterAndFactoryOnly() {
        T_2 adjuster = new T_2();
        adjuster.s = "de";
        D_2 factory = new D_2();
        b_2 webvtt = (b_2) ((b_2) new b_2(new k_2("en", null), adjuster, factory).b()).b();
        assertEquals("de", ((k_2) webvtt.a).language);
        assertSame(factory, ((k_2) webvtt.a).d);
        for (A2.i_2 extractor : new A2.i_2[] {new J2.h_2(0), new J2.b_2(), new J2.e_2(), new G2.f_2(0, 0)}) {
            A2.i_2 fresh = ((b_2) new b_2(extractor, adjuster, factory).b()).a;
            assertTrue(fresh != extractor && fresh.getClass() == extractor.getClass());
        }

        class Mkv implements A2.i_2 {
            public int g(A2.j_2 input, A2.w_2 position) { return 0; }
        }
        assertEquals("Unexpected extractor type for recreation: Mkv", assertThrows(IllegalStateException.class,
                () -> new b_2(new Mkv(), adjuster, factory).b()).getMessage());
        assertThrows(IllegalStateException.class, () -> new b_2(new J2.H_2(), adjuster, factory).b());
    }

    @Test
    public void keyCacheDropsTheLeastRecentlyUsedKeyPastItsLimit() {
        c_2$a keys = new c_2$a(4, 0.75f, true, 2);
        Uri first = Uri.parse("https://localhost/1"), second = Uri.parse("https://localhost/2");
        keys.put(first, new byte[0]);
        keys.put(second, new byte[0]);
        keys.get(first);
        keys.put(Uri.parse("https://localhost/3"), new byte[0]);
        assertEquals(2, keys.size());
        assertTrue(keys.containsKey(first) && !keys.containsKey(second));
    }
}
