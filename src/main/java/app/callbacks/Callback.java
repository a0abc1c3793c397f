package app.callbacks;

public interface Callback<R> {
}
