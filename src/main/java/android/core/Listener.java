package android.core;

/**
 * Something whose state changes can be observed by registering an {@link Event}.
 */
public interface Listener {
    void addListener(Event callback);

    void removeListener(Event callback);
}
