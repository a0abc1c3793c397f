package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.io.IOException;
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

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Wraps upstream and decrypts its bytes with AES-CBC using encryptionKey and encryptionIv, both
 * fixed at construction.
 */
class Aes128DataSource implements DataSource {
    private final byte[] encryptionIv;
    private final byte[] encryptionKey;
    private CipherInputStream cipherInputStream;
    private final DataSource upstream;

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // Rejects a null listener before forwarding it to the upstream source.
        Objects.requireNonNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec)
            throws IOException {
        Cipher cipher;
        try {
            // A missing algorithm or padding is treated as unrecoverable and rethrown unchecked.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec secretKey = new SecretKeySpec(encryptionKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(encryptionIv);
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        DataSourceInputStream inputStream = new DataSourceInputStream(upstream, dataSpec);
        // cipherInputStream is assigned before inputStream.open() runs. If that call throws,
        // close() still sees cipherInputStream and closes upstream.
        cipherInputStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // Always returns -1 rather than a length, because PKCS7 removes up to 16 bytes of padding
        // only after the last block, so the plaintext size is not known ahead.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int max)
            throws IOException {
        // Reading before open() has run throws here.
        Objects.requireNonNull(cipherInputStream);
        int bytesRead = cipherInputStream.read(buffer, offset, max);
        // Any negative result from the cipher stream is reported as -1.
        if (bytesRead < 0)
            return -1;
        return bytesRead;
    }

    public Aes128DataSource(DataSource upstream, byte[] encryptionKey, byte[] encryptionIv) {
        this.upstream = upstream;
        this.encryptionKey = encryptionKey;
        this.encryptionIv = encryptionIv;
    }

    @Override
    public void close() throws IOException {
        // Only closes upstream after a successful open(). A second close or a close before open()
        // does nothing. cipherInputStream is cleared first, so a throwing upstream.close() is not
        // retried.
        if (cipherInputStream != null) {
            cipherInputStream = null;
            upstream.close();
        }
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
}
