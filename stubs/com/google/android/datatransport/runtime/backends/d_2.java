/* Stand-in: datatransport's BackendResponse. */
package com.google.android.datatransport.runtime.backends;

public class d_2 {
}
