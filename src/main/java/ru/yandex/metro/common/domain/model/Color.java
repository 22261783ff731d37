/*
 * Parcelable value type holding a color as one packed ARGB int, compared and hashed by that int
 * alone.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Color implements Parcelable {

    public static final Parcelable.Creator<Color> CREATOR = new ParcelableCreator(26);
    public final int argb;

    public Color(int argb) {
        this.argb = argb;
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
        if (!(o instanceof Color)) {
            return false;
        }

        Color color = (Color) o;
        return argb == color.argb;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash equals argb; for example,
        // 0xFF000000 hashes to -16777216.
        return Integer.hashCode(argb);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Color(argb=");
        // toString prints the signed decimal int, not hex, so colors with full alpha show as
        // negative numbers.
        sb.append(argb);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(argb);
    }
}
