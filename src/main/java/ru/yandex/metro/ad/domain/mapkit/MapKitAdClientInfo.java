/*
 * Holds four nullable strings describing an ad client (tin, name, clientId and token) as an
 * immutable value that can travel between Android components in a Parcel. Equality and hashing
 * cover all four fields in declaration order. writeToParcel writes them as strings in that same
 * order, so any reader must consume them as tin, name, clientId, then token.
 */
package ru.yandex.metro.ad.domain.mapkit;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class MapKitAdClientInfo implements Parcelable {
    /**
     * A shared ParcelCreator constructed with index 0; the other parcelable models in these
     * packages pass different indices.
     */
    public static final Parcelable.Creator<MapKitAdClientInfo> CREATOR = new ParcelCreator(0);

    public final String tin;
    public final String name;
    public final String clientId;
    public final String token;

    public MapKitAdClientInfo(String tin, String name, String clientId, String token) {
        this.tin = tin;
        this.name = name;
        this.clientId = clientId;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapKitAdClientInfo)) {
            return false;
        }
        MapKitAdClientInfo mapKitAdClientInfo = (MapKitAdClientInfo) obj;
        if (!Intrinsics.areEqual(this.tin, mapKitAdClientInfo.tin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, mapKitAdClientInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, mapKitAdClientInfo.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, mapKitAdClientInfo.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String tin = this.tin;
        int tokenHash = 0;
        // Accumulates ((tin*31 + name)*31 + clientId)*31 + token, using 0 for each null field; for
        // example, all four null gives 0, and tokenHash stays 0 when token is null.
        int hashCode = (tin == null ? 0 : tin.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String clientId = this.clientId;
        int hashCode3 = (hashCode2 + (clientId == null ? 0 : clientId.hashCode())) * 31;
        String token = this.token;
        if (token != null) {
            tokenHash = token.hashCode();
        }
        return hashCode3 + tokenHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("MapKitAdClientInfo(tin=");
        builder.append(this.tin);
        builder.append(", name=");
        builder.append(this.name);
        // clientId is printed under the label id.
        builder.append(", id=");
        builder.append(this.clientId);
        builder.append(", token=");
        // The token value and the closing parenthesis character are passed to
        // ToStringBuilder.finish, which produces the returned string.
        return ToStringBuilder.finish(builder, this.token, ')');
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order here is the parcel format; reordering these lines without matching the
        // reading side would shift every field.
        parcel.writeString(this.tin);
        parcel.writeString(this.name);
        parcel.writeString(this.clientId);
        parcel.writeString(this.token);
    }
}
