/* Stand-in: datatransport's BackendRequest (only passed through). */
package com.google.android.datatransport.runtime.backends;

public class BackendRequest {
}
