/*
 * Carries the data used to report metrics for an ad placed on a map: a required place id, an
 * optional location, optional log text, a count of applicants and an optional MapKit geo object.
 * Equality and hashing compare all five fields. writeToParcel flattens everything into a Parcel
 * and writes the geo object through MapKit's ArchiveWriter rather than as an Android Parcelable.
 * The field order written there is the format a reader must follow.
 */
package ru.yandex.metro.ad.domain.mapkit;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.mapkit.GeoObject;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.internal.ArchiveWriter;

import geo.GeoObjectParceler;

import id.ToStringBuilder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import parcel.ParcelCreator;

import ru.yandex.metro.common.domain.model.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

public final class MapKitAdMetricsInfo implements Parcelable {
    public static final Parcelable.Creator<MapKitAdMetricsInfo> CREATOR = new ParcelCreator(1);

    public final String logInfo;
    public final int applicantsCount;
    public final GeoObject geoObject;
    public final GeoPoint placeLocation;
    public final String placeId;

    public MapKitAdMetricsInfo(String placeId, GeoPoint placeLocation, String logInfo, int applicantsCount,
            GeoObject geoObject) {
        // Only placeId is checked for null; the location, log info and geo object may be null, and
        // equals, hashCode and writeToParcel all allow for that.
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
        this.placeLocation = placeLocation;
        this.logInfo = logInfo;
        this.applicantsCount = applicantsCount;
        this.geoObject = geoObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapKitAdMetricsInfo)) {
            return false;
        }
        MapKitAdMetricsInfo mapKitAdMetricsInfo = (MapKitAdMetricsInfo) obj;
        if (!Intrinsics.areEqual(this.placeId, mapKitAdMetricsInfo.placeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeLocation, mapKitAdMetricsInfo.placeLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logInfo, mapKitAdMetricsInfo.logInfo)) {
            return false;
        }
        if (this.applicantsCount != mapKitAdMetricsInfo.applicantsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoObject, mapKitAdMetricsInfo.geoObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // placeId is dereferenced directly because the constructor rejects null; each nullable
        // field falls back to 0 in the hash.
        int hashCode = this.placeId.hashCode() * 31;
        GeoPoint geoPoint = this.placeLocation;
        int logInfoHash = 0;
        int hashCode2 = (hashCode + (geoPoint == null ? 0 : geoPoint.hashCode())) * 31;
        String logInfo = this.logInfo;
        if (logInfo != null) {
            logInfoHash = logInfo.hashCode();
        }
        // ToStringBuilder.hashInt folds the applicants count into the running hash, and the geo
        // object's hash is added last.
        int countHash = ToStringBuilder.hashInt(this.applicantsCount, (hashCode2 + logInfoHash) * 31, 31);
        GeoObject geoObject = this.geoObject;
        return countHash + (geoObject != null ? geoObject.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("MapKitAdMetricsInfo(placeId=");
        builder.append(this.placeId);
        builder.append(", placeLocation=");
        builder.append(this.placeLocation);
        builder.append(", logInfo=");
        builder.append(this.logInfo);
        builder.append(", applicantsCount=");
        builder.append(this.applicantsCount);
        builder.append(", geoObject=");
        builder.append(this.geoObject);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.placeId);
        // writeParcelable records the location together with its class name and also accepts a
        // null location.
        parcel.writeParcelable(this.placeLocation, flags);
        parcel.writeString(this.logInfo);
        parcel.writeInt(this.applicantsCount);
        GeoObjectParceler parceler = GeoObjectParceler.INSTANCE;
        Serializable geoObject = this.geoObject;
        // These getClass calls throw NullPointerException if the parceler or its delegate is null
        // and have no other effect.
        parceler.getClass();
        parceler.delegate.getClass();
        // The geo object is written as a presence flag, then buffer limit, capacity and the serialized bytes.
        if (geoObject == null) {
            parcel.writeInt(0);
            return;
        }
        // 1 marks a present geo object; on the null path above, 0 is written and nothing follows
        // it.
        parcel.writeInt(1);
        ArchiveWriter archiveWriter = new ArchiveWriter();
        geoObject.serialize(archiveWriter);
        ByteBuffer data = archiveWriter.data();
        int limit = data.limit();
        int capacity = data.capacity();
        // The array is sized from position before the rewind, because rewind resets position to 0;
        // for example, 40 serialized bytes give position 40 and a 40-byte array, whereas sizing
        // after the rewind would copy nothing.
        byte[] bytes = new byte[data.position()];
        ((Buffer) data).rewind();
        data.get(bytes);
        // limit and capacity come before the bytes, so after the presence flag a reader sees two
        // ints and then the byte array.
        parcel.writeInt(limit);
        parcel.writeInt(capacity);
        parcel.writeByteArray(bytes);
    }
}
