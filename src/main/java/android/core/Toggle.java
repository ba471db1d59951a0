/*
 * Toggle holds one boolean, writes it to a Parcel as an int (1 for true, 0 for false), and CREATOR
 * rebuilds it from that int. It gets callback registration and notification from EventSource.
 */
package android.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Toggle is a wrapper around a primitive boolean that can be parceled and serialized,
 * and can notify registered listeners through {@link EventSource}.
 */
public class Toggle extends EventSource implements Parcelable, Serializable {
    private boolean enabled;

    public Toggle(boolean defaultValue) {
        enabled = defaultValue;
    }

    /**
     * Leaves enabled at the Java default, false.
     */
    public Toggle() {
    }

    /**
     * createFromParcel and newArray just forward to readFromParcel and createArray.
     */
    public static final Parcelable.Creator<Toggle> CREATOR = new Parcelable.Creator<Toggle>() {
        public Toggle readFromParcel(Parcel in) {
            // Only 1 reads as true; 0 or any other int gives false.
            return new Toggle(in.readInt() == 1);
        }

        public Toggle[] createArray(int size) {
            return new Toggle[size];
        }

        @Override
        public Toggle createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Toggle[] newArray(int size) {
            return createArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enabled ? 1 : 0);
    }

}
