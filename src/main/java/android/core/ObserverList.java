package android.core;

import android.databinding.CallbackRegistry;

/**
 * The callbacks registered with one {@link Listener}; notifyCallbacks tells each of them.
 */
public class ObserverList extends CallbackRegistry<Event, Listener, Void> {
    private static final CallbackRegistry.NotifierCallback<Event, Listener, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<Event, Listener, Void>() {
                @Override
                public void onNotifyCallback(Event callback, Listener sender, int state, Void unused) {
                    callback.onChanged(sender, state);
                }
            };

    public ObserverList() {
        super(NOTIFIER);
    }
}
