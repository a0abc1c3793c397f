/*
 * Looks up a BackendHandler by its backend name.
 */
package app.transport;

public interface BackendRegistry {
   BackendHandler getBackend(String name);
}
