// Stand-in for the suggest SDK's configuration of its rich navigation suggests (the maker's outside code): the
// default, carried in a suggest state's parcel; it holds no settings here.
package com.yandex.suggest.richnav;

import android.os.Parcel;
import android.os.Parcelable;

public class RichNavsConfiguration implements Parcelable {
    public static final RichNavsConfiguration DEFAULT = new RichNavsConfiguration();

    public static final Parcelable.Creator<RichNavsConfiguration> CREATOR = new Parcelable.Creator<RichNavsConfiguration>() {
        @Override
        public RichNavsConfiguration createFromParcel(Parcel in) {
            return DEFAULT;
        }

        @Override
        public RichNavsConfiguration[] newArray(int size) {
            return new RichNavsConfiguration[size];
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
