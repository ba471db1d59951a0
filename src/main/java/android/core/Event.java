package android.core;

/**
 * Callback told when a {@link Listener} it is registered with changes state.
 */
public abstract class Event {
    public abstract void onChanged(Listener sender, int state);
}
