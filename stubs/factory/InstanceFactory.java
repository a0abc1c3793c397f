/* Stand-in: datatransport's Dagger-style Factory (get = a new instance). */
package factory;

public interface InstanceFactory {
    Object get();
}
