/* Stand-in: javax.inject's Provider. */
package inject;

public interface InstanceProvider<T> {
    T get();
}
