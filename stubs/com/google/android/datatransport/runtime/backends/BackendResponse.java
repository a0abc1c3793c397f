/* Stand-in: datatransport's BackendResponse. */
package com.google.android.datatransport.runtime.backends;

public class BackendResponse {
}
