/*
 * Immutable value holding the scheme overlay's display state: an int-coded top view state, a toast
 * state and a float that sets how strongly the whole map is shaded. The constructor and
 * copy$default run the same two checks, on top view state and toast state, before building an
 * object, so neither path can produce a state that fails them. equals, hashCode and toString cover
 * all three fields. writeToParcel writes the fields in a fixed order: top view state as a string,
 * then the toast, then the alpha. Whatever reads the parcel back must use that same order.
 */
package ru.yandex.metro.scheme.presentation.overlay;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import hashing.IntHashes;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SchemeOverlayViewState implements Parcelable {

    /**
     * Held as an int, but it is checked with StateUtils.checkNotNullEnum and parcelled through
     * ToStringBuilder.topViewStateName, so it is handled as an enum code rather than as a free
     * number.
     */
    public final int topViewState;
    public final ToastState toastState;

    /**
     * Значение, для контролирования интенсивности затенения всей карты
     */
    public final float shadeOverlayAlpha;

    public SchemeOverlayViewState(int topViewState, ToastState toastState, float shadeOverlayAlpha) {
        // Both checks run before any field is assigned, so a failing argument throws without
        // leaving a partly built object.
        StateUtils.checkNotNullEnum(topViewState, "topViewState");
        Intrinsics.checkNotNullParameter(toastState, "toastState");
        this.topViewState = topViewState;
        this.toastState = toastState;
        this.shadeOverlayAlpha = shadeOverlayAlpha;
    }

    // Each bit set in mask takes the matching value from the given state instead of the argument.
    public static SchemeOverlayViewState copy$default(SchemeOverlayViewState schemeOverlayViewState, int topViewState, ToastState toastState, float shadeOverlayAlpha, int mask) {
        if ((mask & 1) != 0) {
            topViewState = schemeOverlayViewState.topViewState;
        }
        if ((mask & 2) != 0) {
            toastState = schemeOverlayViewState.toastState;
        }
        if ((mask & 4) != 0) {
            shadeOverlayAlpha = schemeOverlayViewState.shadeOverlayAlpha;
        }
        // The constructor's checks run again after the mask merge. A null toast passed with bit 2
        // clear therefore fails here. Example: mask 3 keeps the top view state and toast from the
        // given state and takes only the new alpha.
        StateUtils.checkNotNullEnum(topViewState, "topViewState");
        Intrinsics.checkNotNullParameter(toastState, "toastState");
        return new SchemeOverlayViewState(topViewState, toastState, shadeOverlayAlpha);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeOverlayViewState)) {
            return false;
        }
        SchemeOverlayViewState schemeOverlayViewState = (SchemeOverlayViewState) obj;
        if (this.topViewState != schemeOverlayViewState.topViewState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toastState, schemeOverlayViewState.toastState)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals in line with Float.hashCode below.
        if (Float.compare(this.shadeOverlayAlpha, schemeOverlayViewState.shadeOverlayAlpha) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash is added to the running total and multiplied by 31, in field order,
        // matching the fields that equals compares.
        int hash = IntHashes.hashOf(this.topViewState) * 31;
        int hash2 = (this.toastState.hashCode() + hash) * 31;
        return Float.hashCode(this.shadeOverlayAlpha) + hash2;
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SchemeOverlayViewState(topViewState=");
        int state = this.topViewState;
        builder.append(ToStringBuilder.topViewStateToString(state));
        builder.append(", toastState=");
        builder.append(this.toastState);
        builder.append(", shadeOverlayAlpha=");
        return StateUtils.appendFloatAndFinish(builder, this.shadeOverlayAlpha, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The top view state goes out as a name string rather than the raw int. The order string,
        // parcelable, float must match the reader exactly.
        parcel.writeString(ToStringBuilder.topViewStateName(this.topViewState));
        parcel.writeParcelable(this.toastState, flags);
        parcel.writeFloat(this.shadeOverlayAlpha);
    }

    public static final Parcelable.Creator<SchemeOverlayViewState> CREATOR = new ParcelCreator(2);
}
