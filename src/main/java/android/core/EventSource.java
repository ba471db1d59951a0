package android.core;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

/**
 * Default implementation of {@link Observable}. It keeps the registered callbacks
 * and notifies them of changes. Classes can extend it to get
 * {@code addOnPropertyChangedCallback} and {@code removeOnPropertyChangedCallback}.
 */
public class EventSource implements Observable {
    /**
     * Not written by Java serialization, so a deserialized instance has no callbacks until
     * addOnPropertyChangedCallback runs again.
     */
    private transient PropertyChangeRegistry delegate;

    public EventSource() {
    }

    /**
     * Notifies all registered callbacks of a change, using id 0.
     */
    public void notifyChange() {
        synchronized (this) {
            if (delegate == null) return;
        }
        // Callbacks run after the monitor is released, so a callback may call back into this
        // object without blocking on its lock.
        delegate.notifyCallbacks(this, 0, null);
    }

    /**
     * Notifies all registered callbacks of a change with the given id.
     */
    public void notifyPropertyChanged(int state) {
        synchronized (this) {
            if (delegate == null) return;
        }
        delegate.notifyCallbacks(this, state, null);
    }

    /**
     * Register an observer for changes in state
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            // Created on first add. Until then every notify or remove returns early.
            if (delegate == null) delegate = new PropertyChangeRegistry();
        }
        delegate.add(callback);
    }

    /**
     * Remove an observer for changes in state
     */
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (delegate == null) return;
        }
        delegate.remove(callback);
    }
}
