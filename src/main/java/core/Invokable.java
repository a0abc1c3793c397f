/*
 * Generic interface with no methods, carrying only its type parameter R.
 */
package core;

public interface Invokable<R> {
}
