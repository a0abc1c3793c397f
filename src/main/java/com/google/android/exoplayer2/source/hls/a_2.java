package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o3.B_2;
import o3.J_2;
import o3.O_2;
import o3.l_2;
import o3.m_2;
import o3.n_2;
import o3.o_2;
import o3.y_2;

import u2.j0_2;

/**
 * Wraps upstream a and decrypts its bytes with AES-CBC using key b and IV c, both fixed at
 * construction.
 */
class a_2 implements l_2 {
    private final byte[] c;
    private final byte[] b;
    private CipherInputStream d;
    private final l_2 a;

    @Override
    public final void h(O_2 transferListener) {
        // Rejects a null listener before forwarding it to the upstream source.
        Objects.requireNonNull(transferListener);
        a.h(transferListener);
    }

    @Override
    public final long m(o_2 dataSpec)
            throws UnsupportedEncodingException, m_2, j0_2 {
        Cipher cipher;
        try {
            // A missing algorithm or padding is treated as unrecoverable and rethrown unchecked.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec secretKey = new SecretKeySpec(b, "AES");
        IvParameterSpec iv = new IvParameterSpec(c);
        try {
            // 2 = Cipher.DECRYPT_MODE
            cipher.init(2, secretKey, iv);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        n_2 inputStream = new n_2(a, dataSpec);
        // d is assigned before inputStream.a() runs. If that call throws, close() still sees d and
        // closes upstream.
        d = new CipherInputStream(inputStream, cipher);
        inputStream.a();
        // Always returns -1 rather than a length, because PKCS7 removes up to 16 bytes of padding
        // only after the last block, so the plaintext size is not known ahead.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int max)
            throws IOException {
        // Reading before m() has run throws here.
        Objects.requireNonNull(d);
        int bytesRead = d.read(buffer, offset, max);
        // Any negative result from the cipher stream is reported as -1.
        if (bytesRead < 0)
            return -1;
        return bytesRead;
    }

    public a_2(l_2 upstream, byte[] encryptionKey, byte[] encryptionIv) {
        this.a = upstream;
        this.b = encryptionKey;
        this.c = encryptionIv;
    }

    @Override
    public void close() throws B_2, J_2.a_2, o3.c_2.a_2, o3.h_2.b_2, y_2.b_2 {
        // Only closes upstream after a successful m(). A second close or a close before m() does
        // nothing. d is cleared first, so a throwing a.close() is not retried.
        if (d != null) {
            d = null;
            a.close();
        }
    }

    @Override
    public final Map<String, List<String>> e() {
        return a.e();
    }

    @Override
    public final Uri j() {
        return a.j();
    }
}
