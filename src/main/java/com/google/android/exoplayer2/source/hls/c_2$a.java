/*
 * A LinkedHashMap from Uri to byte arrays that evicts its eldest entry beyond maxEntries.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

class c_2$a extends LinkedHashMap<Uri, byte[]> {
    final int val$q;

    c_2$a(int initialCapacity, float loadFactor, boolean accessOrder, int maxEntries) {
        super(initialCapacity, loadFactor, accessOrder);
        this.val$q = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
        // With val$q 2, a third put leaves size 3, so the eldest entry is dropped.
        return size() > val$q;
    }
}
