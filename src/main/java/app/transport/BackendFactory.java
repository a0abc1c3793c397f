/*
 * Turns a backend name into a new TransportBackend built from a stored context and two TimeSource
 * clocks. createBackend caches nothing, so each call returns a separate object even for the same
 * name.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.e_2;

import time.TimeSource;

class BackendFactory {
   private final Context context;
   private final TimeSource monotonicClock;
   private final TimeSource wallClock;

   /**
    * Takes the wall clock before the monotonic clock, the same order in which they are passed to
    * TransportBackend.
    */
   BackendFactory(Context context, TimeSource wallClock, TimeSource monotonicClock) {
      this.context = context;
      this.wallClock = wallClock;
      this.monotonicClock = monotonicClock;
   }

   e_2 createBackend(String name) {
      Context context = this.context;
      TimeSource wallClock = this.wallClock;
      TimeSource monotonicClock = this.monotonicClock;
      return new TransportBackend(context, wallClock, monotonicClock, name);
   }
}
