package app.transport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one backend per name: the first request for a name builds it through the factory,
 * later ones get the same instance.
 */
final class RuntimeBackend implements BackendRegistry {
   private final BackendFactory factory;
   private final Map<String, BackendHandler> backends = new HashMap<>();

   RuntimeBackend(Context context, BackendFactory factory) {
      this.factory = factory;
   }

   @Override
   public BackendHandler getBackend(String name) {
      return backends.computeIfAbsent(name, factory::createBackend);
   }
}
