/*
 * Keeps only the shown flag of an OverTopBannerViewState in a small Parcelable, so the banner's
 * visibility can be saved and compared without the full state.
 */
package ru.yandex.metro.route.ui.list;

import android.os.Parcel;
import android.os.Parcelable;

import route.ad.overtop.OverTopBannerViewState;

import parcels.ParcelCreators;

import kotlin.jvm.internal.Intrinsics;

import textutil.StringBuilders;

public final class SavedOverTopBannerViewState implements Parcelable {

    public static final Parcelable.Creator<SavedOverTopBannerViewState> CREATOR = new ParcelCreators(23);
    public final boolean shown;

    public SavedOverTopBannerViewState(OverTopBannerViewState bannerState) {
        // Java requires the this(...) call to come first, so getShown runs before the named null
        // check on the next line.
        this(bannerState.getShown());
        Intrinsics.checkNotNullParameter(bannerState, "state");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedOverTopBannerViewState)) {
            return false;
        }
        return this.shown == ((SavedOverTopBannerViewState) other).shown;
    }

    public int hashCode() {
        // 1 for shown and 0 otherwise, which is consistent with equals comparing only this flag.
        return this.shown ? 1 : 0;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SavedOverTopBannerViewState(shown=");
        return StringBuilders.finishWithBoolean(sb, this.shown, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flag travels as an int, 1 for shown and 0 otherwise.
        parcel.writeInt(this.shown ? 1 : 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SavedOverTopBannerViewState(boolean shown) {
        this.shown = shown;
    }
}
