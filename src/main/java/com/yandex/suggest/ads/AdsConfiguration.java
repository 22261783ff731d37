/*
 * Ad display options: nullable show flags, a counter delay, requery timing, and a raw server
 * parameter string that is parsed once into a map at construction. Every field is final except
 * mHasRequery. Both constructors turn a null parameter string into an empty one before parsing, so
 * mServerAdditionalParams is never null and equals, hashCode and toString use it without checks.
 * writeToParcel and the Parcel constructor share one field order, with each nullable Boolean
 * stored as a byte, and the creator comes from CreatorById by numeric id.
 */
package com.yandex.suggest.ads;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import m4.CreatorById;

import nc.Logs;

import p1.ParcelUtils;

public class AdsConfiguration implements Parcelable {
    /**
     * Default: both show flags and hasRequery null, 5000 ms counter delay, empty params, max
     * requery latency 500 and requery delay 200, following the constructor's parameter order.
     */
    public static final AdsConfiguration DEFAULT = new AdsConfiguration(null, null, 5000, "", null, 500, 200);
    public static final Parcelable.Creator<AdsConfiguration> CREATOR = new CreatorById(19);
    public final int mShowCounterDelayMs;
    public final String mServerAdditionalParams;
    public final Map<String, String> mServerParams;
    public final Boolean mShow;
    public final Boolean mShowFavicons;
    public Boolean mHasRequery;
    public final long mRequeryDelay;
    public final long mMaxRequeryLatencyMs;

    /**
     * Max requery latency comes before requery delay here and in the parcel layout, so swapped
     * arguments would compile silently.
     */
    public AdsConfiguration(Boolean show, Boolean showFavicons, int showCounterDelayMs, String serverAdditionalParams, Boolean hasRequery, long maxRequeryLatencyMs, long requeryDelay) {
        this.mShow = show;
        this.mShowFavicons = showFavicons;
        this.mShowCounterDelayMs = showCounterDelayMs;
        if (serverAdditionalParams == null) {
            serverAdditionalParams = "";
        }
        this.mServerAdditionalParams = serverAdditionalParams;
        // The map is built from the normalized string, so it always matches
        // mServerAdditionalParams; equals and hashCode look only at the string.
        this.mServerParams = Logs.parseParams(serverAdditionalParams);
        this.mHasRequery = hasRequery;
        this.mMaxRequeryLatencyMs = maxRequeryLatencyMs;
        this.mRequeryDelay = requeryDelay;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof already fails on null, and it also lets subclass instances compare equal.
        if (obj == null || !(obj instanceof AdsConfiguration)) {
            return false;
        }
        AdsConfiguration adsConfiguration = (AdsConfiguration) obj;
        // The three nullable flags are compared by reference with ==, so a null flag matches only
        // null; the parsed map is left out because it follows from the string.
        return this.mShow == adsConfiguration.mShow && this.mShowFavicons == adsConfiguration.mShowFavicons && this.mHasRequery == adsConfiguration.mHasRequery && this.mRequeryDelay == adsConfiguration.mRequeryDelay && this.mMaxRequeryLatencyMs == adsConfiguration.mMaxRequeryLatencyMs && this.mShowCounterDelayMs == adsConfiguration.mShowCounterDelayMs && this.mServerAdditionalParams.equals(adsConfiguration.mServerAdditionalParams);
    }

    /**
     * Mirrors writeToParcel field by field; the three nullable flags come back through
     * ParcelUtils.readNullableBoolean.
     */
    public AdsConfiguration(Parcel parcel) {
        this.mShow = ParcelUtils.readNullableBoolean(parcel);
        this.mShowFavicons = ParcelUtils.readNullableBoolean(parcel);
        this.mShowCounterDelayMs = parcel.readInt();
        String string = parcel.readString();
        // A null string from the parcel becomes empty, the same rule the public constructor
        // applies.
        this.mServerAdditionalParams = string != null ? string : "";
        this.mServerParams = Logs.parseParams(this.mServerAdditionalParams);
        this.mHasRequery = ParcelUtils.readNullableBoolean(parcel);
        this.mMaxRequeryLatencyMs = parcel.readLong();
        this.mRequeryDelay = parcel.readLong();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Boolean show = this.mShow;
        // Uses a 31-multiplier chain in which a null flag contributes 0.
        int hash = (show != null ? show.hashCode() : 0) * 31;
        Boolean showFavicons = this.mShowFavicons;
        int hash2 = (hash + (showFavicons != null ? showFavicons.hashCode() : 0)) * 31;
        Boolean hasRequery = this.mHasRequery;
        // The long timings are cast to int before mixing, so only their low 32 bits count. The
        // parameter string's hash is added last, after the whole chain has been multiplied by 31.
        return this.mServerAdditionalParams.hashCode() + ((((((((hash2 + (hasRequery != null ? hasRequery.hashCode() : 0)) * 31) + ((int) this.mRequeryDelay)) * 31) + ((int) this.mMaxRequeryLatencyMs)) * 31) + this.mShowCounterDelayMs) * 31);
    }

    /**
     * Prints the raw parameter string in quotes but not the parsed map.
     */
    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("AdsConfiguration{mShow=");
        builder.append(this.mShow);
        builder.append(", mShowFavicons=");
        builder.append(this.mShowFavicons);
        builder.append(", mHasRequery=");
        builder.append(this.mHasRequery);
        builder.append(", mRequeryDelay=");
        builder.append(this.mRequeryDelay);
        builder.append(", mMaxRequeryLatencyMs=");
        builder.append(this.mMaxRequeryLatencyMs);
        builder.append(", mShowCounterDelayMs=");
        builder.append(this.mShowCounterDelayMs);
        builder.append(", mServerAdditionalParams='");
        builder.append(this.mServerAdditionalParams);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Boolean show = this.mShow;
        // Tri-state byte: 1 for true, 0 for false, -1 for null; the same scheme is used for all
        // three nullable flags.
        parcel.writeByte(show != null ? (byte) (show.booleanValue() ? 1 : 0) : (byte) -1);
        Boolean showFavicons = this.mShowFavicons;
        parcel.writeByte(showFavicons != null ? (byte) (showFavicons.booleanValue() ? 1 : 0) : (byte) -1);
        parcel.writeInt(this.mShowCounterDelayMs);
        parcel.writeString(this.mServerAdditionalParams);
        Boolean hasRequery = this.mHasRequery;
        parcel.writeByte(hasRequery != null ? (byte) (hasRequery.booleanValue() ? 1 : 0) : (byte) -1);
        parcel.writeLong(this.mMaxRequeryLatencyMs);
        parcel.writeLong(this.mRequeryDelay);
    }
}
