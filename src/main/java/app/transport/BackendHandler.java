package app.transport;

import com.google.android.datatransport.runtime.backends.c_2;
import com.google.android.datatransport.runtime.backends.d_2;

import event.EventData;

/**
 * Handler that BackendRegistry returns for a backend name.
 */
public interface BackendHandler {
   EventData prepare(EventData event);

   d_2 create(c_2 request);
}
