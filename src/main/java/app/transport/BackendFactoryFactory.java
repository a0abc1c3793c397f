/*
 * Injection factory for BackendFactory. On every get() it asks its three providers for the
 * context, wall clock and monotonic clock and builds a new BackendFactory. Whether those parts are
 * shared between calls is up to the providers.
 */
package app.transport;

import android.content.Context;

import factory.InstanceFactory;

import inject.InstanceProvider;

import time.TimeSource;

public final class BackendFactoryFactory implements InstanceFactory {
   private final InstanceProvider<Context> contextProvider;
   private final InstanceProvider<TimeSource> monotonicClockProvider;
   private final InstanceProvider<TimeSource> wallClockProvider;

   public BackendFactoryFactory(InstanceProvider<Context> contextProvider, InstanceProvider<TimeSource> wallClockProvider, InstanceProvider<TimeSource> monotonicClockProvider) {
      this.contextProvider = contextProvider;
      this.wallClockProvider = wallClockProvider;
      this.monotonicClockProvider = monotonicClockProvider;
   }

   @Override
   public Object get() {
      // Declared to return Object by InstanceFactory, so callers cast the result to
      // BackendFactory.
      return new BackendFactory((Context) this.contextProvider.get(), (TimeSource) this.wallClockProvider.get(), (TimeSource) this.monotonicClockProvider.get());
   }
}
