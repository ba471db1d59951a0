package android.core;

/**
 * Default implementation of {@link Listener}. It keeps the registered callbacks
 * and notifies them of changes. Classes can extend it to get
 * {@code addListener} and {@code removeListener}.
 */
public class EventSource implements Listener {
    /**
     * Not written by Java serialization, so a deserialized instance has no callbacks until
     * addListener runs again.
     */
    private transient ObserverList delegate;

    public EventSource() {
    }

    /**
     * Notifies all registered callbacks of a change, using id 0.
     */
    public void reset() {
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
    public void setState(int state) {
        synchronized (this) {
            if (delegate == null) return;
        }
        delegate.notifyCallbacks(this, state, null);
    }

    /**
     * Register an observer for changes in state
     */
    @Override
    public void addListener(Event callback) {
        synchronized (this) {
            // Created on first add. Until then every notify or remove returns early.
            if (delegate == null) delegate = new ObserverList();
        }
        delegate.add(callback);
    }

    /**
     * Remove an observer for changes in state
     */
    @Override
    public void removeListener(Event callback) {
        synchronized (this) {
            if (delegate == null) return;
        }
        delegate.remove(callback);
    }
}
