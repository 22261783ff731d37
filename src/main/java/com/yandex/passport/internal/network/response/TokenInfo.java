/*
 * Holds one token answer as a Parcelable: either an access token with its client id and expiry in
 * milliseconds, or a refresh token alone, with the unused fields left null or zero.
 */
package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.EntityCreator;

public final class TokenInfo implements Parcelable {

    /**
     * Android looks up this static field by name when it rebuilds a TokenInfo from a parcel.
     */
    public static final Parcelable.Creator<TokenInfo> CREATOR = new EntityCreator(6);

    public final String clientId;

    public final long expiresAtMs;

    public final String refreshToken;

    public final String tokenValue;

    /**
     * Reads fields in exactly the order writeToParcel writes them: token value, client id, expiry,
     * refresh token. Reordering either side shifts every later field.
     */
    public TokenInfo(Parcel parcel) {
        this.tokenValue = parcel.readString();
        this.clientId = parcel.readString();
        this.expiresAtMs = parcel.readLong();
        this.refreshToken = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.tokenValue);
        parcel.writeString(this.clientId);
        parcel.writeLong(this.expiresAtMs);
        parcel.writeString(this.refreshToken);
    }

    /**
     * Refresh-only form: the access fields stay null and expiresAtMs is 0.
     */
    public TokenInfo(String refreshToken) {
        this.refreshToken = refreshToken;
        this.tokenValue = null;
        this.clientId = null;
        this.expiresAtMs = 0L;
    }

    /**
     * Access-token form: refreshToken stays null.
     */
    public TokenInfo(String tokenValue, String clientId, long expiresAtMs) {
        this.tokenValue = tokenValue;
        this.clientId = clientId;
        this.expiresAtMs = expiresAtMs;
        this.refreshToken = null;
    }
}
