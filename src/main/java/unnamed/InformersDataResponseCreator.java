/*
 * Lets Android rebuild InformersDataResponse objects from a Parcel through its parcel constructor,
 * and create typed arrays for parceled lists.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.network.InformersDataResponse;

/** The parcel creator of {@link InformersDataResponse}. */
public final class InformersDataResponseCreator implements Parcelable.Creator<InformersDataResponse> {
    @Override
    public InformersDataResponse createFromParcel(Parcel source) {
        return new InformersDataResponse(source);
    }

    @Override
    public InformersDataResponse[] newArray(int size) {
        // Returns an array of the requested length filled with nulls.
        return new InformersDataResponse[size];
    }
}
