package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.e_2;

import event.EventData;

import time.TimeSource;

/**
 * The backend that BackendFactory builds for one name. It keeps its name and clocks; it adds
 * nothing to an event and sends nothing anywhere.
 */
final class TransportBackend implements e_2 {
   final Context context;
   final TimeSource wallClock;
   final TimeSource monotonicClock;
   final String name;

   TransportBackend(Context context, TimeSource wallClock, TimeSource monotonicClock, String name) {
      this.context = context;
      this.wallClock = wallClock;
      this.monotonicClock = monotonicClock;
      this.name = name;
   }

   @Override
   public EventData decorate(EventData event) {
      return event;
   }

   @Override
   public BackendResponse send(BackendRequest request) {
      return new BackendResponse();
   }
}
