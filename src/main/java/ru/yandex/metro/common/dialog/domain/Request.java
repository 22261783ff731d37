/*
 * Parcelable description of a button request: an int buttonName, the Action it triggers and
 * whether the request is cancellable. The action is required, and equality and hashing compare all
 * three fields. writeToParcel stores the fields in declaration order, and the CREATOR must read
 * them back in that same order.
 */
package ru.yandex.metro.common.dialog.domain;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Request implements Parcelable {

    public static final Parcelable.Creator<Request> CREATOR = new ParcelableCreator(22);
    public final int buttonName;
    public final Action buttonAction;
    public final boolean cancellable;

    public Request(int buttonName, Action buttonAction, boolean cancellable) {
        Intrinsics.checkNotNullParameter(buttonAction, "buttonAction");
        this.buttonName = buttonName;
        this.buttonAction = buttonAction;
        this.cancellable = cancellable;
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
        if (!(o instanceof Request)) {
            return false;
        }

        Request request = (Request) o;
        if (buttonName != request.buttonName) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonAction, request.buttonAction)) {
            return false;
        }
        return cancellable == request.cancellable;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(buttonName);
        // Combines the three fields with the 31 multiplier, with cancellable adding 1 or 0. For
        // example, buttonName 5, action hash 7 and cancellable true give (5*31+7)*31+1 = 5023.
        result = 31 * result + buttonAction.hashCode();
        result = 31 * result + (cancellable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request(buttonName=");
        sb.append(buttonName);
        sb.append(", buttonAction=");
        sb.append(buttonAction);
        sb.append(", cancellable=");
        sb.append(cancellable);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(buttonName);
        // writeParcelable records the concrete class name before the action's fields, so any
        // Action implementation can be restored without this class knowing its type.
        out.writeParcelable(buttonAction, flags);
        out.writeInt(cancellable ? 1 : 0);
    }
}
