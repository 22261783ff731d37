/*
 * Holds a point as two plain floats and gives it value semantics. It is parcelled as x then y, is
 * equal to another point when both coordinates compare equal, and is hashed from both coordinates.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import models.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class WorldPointByData implements WorldPoint {

    public static final Creator<WorldPointByData> CREATOR = new IndexedCreator(10);
    public final float x;
    public final float y;

    public WorldPointByData(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // x must be written before y, and the reader has to take the two floats in the same order.
        out.writeFloat(this.x);
        out.writeFloat(this.y);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorldPointByData)) {
            return false;
        }
        WorldPointByData worldPointByData = (WorldPointByData) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and treats 0.0f as different
        // from -0.0f.
        if (Float.compare(this.x, worldPointByData.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, worldPointByData.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(x) + hash(y) with int wrap-around. Float.hashCode is the float's bit
        // pattern, so the point (0, 1) hashes to 1065353216. This agrees with the Float.compare
        // checks in equals.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WorldPointByData(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
