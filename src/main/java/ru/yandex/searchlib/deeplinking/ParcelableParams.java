/*
 * Carries a string map across a Parcel. writeToParcel writes the entry count, then each key
 * followed by its value, and CREATOR reads the same sequence back into a new HashMap, so the two
 * sides must keep this order; {"a":"1"} is written as 1, "a", "1".
 */
package ru.yandex.searchlib.deeplinking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** Extra query parameters of a search, carried in a launch intent's extras. */
public class ParcelableParams implements Parcelable {

    public final Map<String, String> params;

    public ParcelableParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<ParcelableParams> CREATOR = new Creator<ParcelableParams>() {
        @Override
        public ParcelableParams createFromParcel(Parcel source) {
            int size = source.readInt();
            // The count read first sizes the map and bounds the loop; a count of 0 gives an empty
            // map.
            Map<String, String> params = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the key is read before its value; a
                // key that arrives twice keeps the later value.
                params.put(source.readString(), source.readString());
            }
            return new ParcelableParams(params);
        }

        @Override
        public ParcelableParams[] newArray(int size) {
            return new ParcelableParams[size];
        }
    };
}
