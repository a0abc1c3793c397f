/* Stand-in: datatransport's TransportBackend; the app names the same thing BackendHandler, which holds its members
 * (decorate, send). */
package com.google.android.datatransport.runtime.backends;

public interface e_2 extends app.transport.BackendHandler {
}
