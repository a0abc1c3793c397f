/*
 * Combines a Callback and an Invokable for the same result type R.
 */
package app.callbacks;

import core.Invokable;

public interface ResultCallback<R> extends Callback<R>, Invokable<R> {



}
