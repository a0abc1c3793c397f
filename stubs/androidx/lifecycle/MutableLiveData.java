/* Stand-in: AndroidX Lifecycle's MutableLiveData (setValue, on the main thread, tells every observer). */
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableLiveData<T> {
    private final List<r_2> observers = new CopyOnWriteArrayList<>();

    public void observeForever(r_2 observer) {
        observers.add(observer);
    }

    public void removeObserver(r_2 observer) {
        observers.remove(observer);
    }

    public void setValue(T value) {
        for (r_2 observer : observers) {
            observer.g(value);
        }
    }
}
