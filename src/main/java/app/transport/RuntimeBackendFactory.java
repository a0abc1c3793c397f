/*
 * Injection factory that builds a RuntimeBackend from a context and a BackendFactory. Both are
 * pulled from their providers on each get() call, so every call yields a new RuntimeBackend.
 */
package app.transport;

import android.content.Context;

import factory.InstanceFactory;

import inject.InstanceProvider;

public final class RuntimeBackendFactory implements InstanceFactory {
   private final InstanceProvider<BackendFactory> backendFactoryProvider;
   private final InstanceProvider<Context> contextProvider;

   public RuntimeBackendFactory(InstanceProvider<Context> contextProvider, InstanceProvider<BackendFactory> backendFactoryProvider) {
      this.contextProvider = contextProvider;
      this.backendFactoryProvider = backendFactoryProvider;
   }

   @Override
   public Object get() {
      return new RuntimeBackend((Context) this.contextProvider.get(), (BackendFactory) this.backendFactoryProvider.get());
   }
}
