/*
 * Wraps one required ShowcaseAdItem so it can be held by ShowcaseViewState. Equality, hash, string
 * form and parcel output all delegate to that item.
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.ad.domain.metrokit.model.showcase.ShowcaseAdItem;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class ShowcaseAdViewModel implements Parcelable {

    public final ShowcaseAdItem showcaseAdItem;

    public ShowcaseAdViewModel(ShowcaseAdItem showcaseAdItem) {
        // A null item fails here, so the delegating methods below never meet null.
        Intrinsics.checkNotNullParameter(showcaseAdItem, "showcaseAdItem");
        this.showcaseAdItem = showcaseAdItem;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcaseAdViewModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showcaseAdItem, ((ShowcaseAdViewModel) obj).showcaseAdItem)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.showcaseAdItem.hashCode();
    }

    public String toString() {
        return StringBuilders.newBuilder("ShowcaseAdViewModel(showcaseAdItem=").append(this.showcaseAdItem).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The item is written with no presence flag. The null flag for this wrapper as a whole is
        // written by ShowcaseViewState.
        this.showcaseAdItem.writeToParcel(parcel, flags);
    }

    public static final Parcelable.Creator<ShowcaseAdViewModel> CREATOR = new ParcelCreator(9);
}
