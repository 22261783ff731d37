// Stand-in for the suggest SDK's configuration of its word suggests (the maker's outside code): the
// default, carried in a suggest state's parcel; it holds no settings here.
package com.yandex.suggest.word;

import android.os.Parcel;
import android.os.Parcelable;

public class WordConfiguration implements Parcelable {
    public static final WordConfiguration DEFAULT = new WordConfiguration();

    public static final Parcelable.Creator<WordConfiguration> CREATOR = new Parcelable.Creator<WordConfiguration>() {
        @Override
        public WordConfiguration createFromParcel(Parcel in) {
            return DEFAULT;
        }

        @Override
        public WordConfiguration[] newArray(int size) {
            return new WordConfiguration[size];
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
