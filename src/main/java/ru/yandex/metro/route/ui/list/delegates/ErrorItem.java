/*
 * A route list entry carrying one int error message identifier, compared, hashed and parcelled by
 * that int alone.
 */
package ru.yandex.metro.route.ui.list.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreators;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorItem implements RouteListItem {
    public static final Parcelable.Creator<ErrorItem> CREATOR = new ParcelCreators(25);

    public final int errorMessageId;

    public ErrorItem(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ErrorItem) && this.errorMessageId == ((ErrorItem) other).errorMessageId;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so id 5 hashes to 5 and equal ids always
        // share a hash.
        return Integer.hashCode(this.errorMessageId);
    }

    public String toString() {
        int i = this.errorMessageId;
        StringBuilder sb = new StringBuilder();
        sb.append("ErrorItem(errorMessageId=");
        sb.append(i);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel holds just this one int.
        parcel.writeInt(this.errorMessageId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
