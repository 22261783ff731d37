// Stand-in for the suggest SDK's omnibox address (the maker's outside code): the address shown in
// the search line, carried in a suggest state's parcel.
package com.yandex.suggest.omniurl;

import android.os.Parcel;
import android.os.Parcelable;

public class OmniUrl implements Parcelable {
    public final String url;

    public OmniUrl(String url) {
        this.url = url;
    }

    public static final Parcelable.Creator<OmniUrl> CREATOR = new Parcelable.Creator<OmniUrl>() {
        @Override
        public OmniUrl createFromParcel(Parcel in) {
            return new OmniUrl(in.readString());
        }

        @Override
        public OmniUrl[] newArray(int size) {
            return new OmniUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "OmniUrl{" + url + "}";
    }
}
