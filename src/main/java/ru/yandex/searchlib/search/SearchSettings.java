/*
 * Carries the voice search and history switches as a Parcelable, writing each boolean as an int (1
 * or 0) and reading them back in the same order.
 */
package ru.yandex.searchlib.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSettings implements Parcelable {

    public final boolean voiceSearchEnabled;
    public final boolean historyEnabled;

    public SearchSettings(final boolean voiceSearchEnabled, final boolean historyEnabled) {
        this.voiceSearchEnabled = voiceSearchEnabled;
        this.historyEnabled = historyEnabled;
    }

    /**
     * Must read the fields in the order writeToParcel writes them; swapping the two lines would
     * exchange the flags.
     */
    public SearchSettings(final Parcel in) {
        voiceSearchEnabled = in.readInt() != 0;
        historyEnabled = in.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(voiceSearchEnabled ? 1 : 0);
        dest.writeInt(historyEnabled ? 1 : 0);
    }

    /**
     * Creator required by Parcelable; it rebuilds settings through the Parcel constructor.
     */
    public static final Parcelable.Creator<SearchSettings> CREATOR = new Creator<SearchSettings>() {
        @Override
        public final SearchSettings createFromParcel(final Parcel source) {
            return new SearchSettings(source);
        }

        @Override
        public final SearchSettings[] newArray(final int size) {
            return new SearchSettings[size];
        }
    };
}
