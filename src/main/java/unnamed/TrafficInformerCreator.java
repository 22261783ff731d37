/*
 * Creates TrafficInformer objects from a Parcel through its Parcel constructor and allocates typed
 * arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.notification.TrafficInformer;

/** The parcel creator of {@link TrafficInformer}. */
public final class TrafficInformerCreator implements Parcelable.Creator<TrafficInformer> {
    @Override
    public TrafficInformer createFromParcel(Parcel source) {
        return new TrafficInformer(source);
    }

    @Override
    public TrafficInformer[] newArray(int size) {
        // Elements start as null; the caller fills them.
        return new TrafficInformer[size];
    }
}
