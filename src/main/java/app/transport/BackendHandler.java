/*
 * Backend contract: decorate maps one EventData to another, and send turns a BackendRequest into a
 * BackendResponse.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import event.EventData;

public interface BackendHandler {
   EventData decorate(EventData event);

   BackendResponse send(BackendRequest request);
}
