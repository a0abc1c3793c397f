package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.c_2;
import com.google.android.datatransport.runtime.backends.d_2;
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
   public EventData prepare(EventData event) {
      return event;
   }

   @Override
   public d_2 create(c_2 request) {
      return new d_2();
   }
}
