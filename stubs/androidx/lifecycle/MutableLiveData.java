/* Stand-in: AndroidX Lifecycle's MutableLiveData (setValue, on the main thread, tells every observer). */
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableLiveData<T> {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void observeForever(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void setValue(T value) {
        for (Observer observer : observers) {
            observer.onChanged(value);
        }
    }
}
