/*
 * Parcelable wrapper for a native image data handle. Equality, hashing and toString are delegated
 * to that handle, and parceling is done through NativeParcels.writeNative.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import modelparcel.ModelParcelableCreator;

import l5.NativeParcels;

import kotlin.jvm.internal.Intrinsics;

public final class ImageData implements Parcelable {

    public static final Parcelable.Creator<ImageData> CREATOR = new ModelParcelableCreator(5);
    public final com.yandex.metrokit.ImageData nativeHandle;

    /**
     * The handle is stored unchecked; writeToParcel is where a null handle is rejected, before
     * anything is written to the parcel.
     */
    public ImageData(com.yandex.metrokit.ImageData imageData) {
        this.nativeHandle = imageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageData)) {
            return false;
        }

        ImageData imageData = (ImageData) o;
        // Two wrappers are equal when their handles are equal by the native type's equals, and
        // Intrinsics.areEqual also treats two null handles as equal.
        return Intrinsics.areEqual(nativeHandle, imageData.nativeHandle);
    }

    @Override
    public int hashCode() {
        return nativeHandle.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageData(nativeHandle=");
        sb.append(nativeHandle);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(nativeHandle, "<this>");
        NativeParcels.writeNative(out, nativeHandle);
    }
}
