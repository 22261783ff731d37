// Stand-in for the suggest SDK's configuration of its turbo app suggests (the maker's outside code): the
// default, carried in a suggest state's parcel; it holds no settings here.
package com.yandex.suggest.turbo;

import android.os.Parcel;
import android.os.Parcelable;

public class TurboAppConfiguration implements Parcelable {
    public static final TurboAppConfiguration DEFAULT = new TurboAppConfiguration();

    public static final Parcelable.Creator<TurboAppConfiguration> CREATOR = new Parcelable.Creator<TurboAppConfiguration>() {
        @Override
        public TurboAppConfiguration createFromParcel(Parcel in) {
            return DEFAULT;
        }

        @Override
        public TurboAppConfiguration[] newArray(int size) {
            return new TurboAppConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
