/*
 * Abstract base for repositories; each subclass supplies execute.
 */
package app.network;

public abstract class BaseRepository {

    public BaseRepository(int mode) {}

    public abstract void execute();
}
