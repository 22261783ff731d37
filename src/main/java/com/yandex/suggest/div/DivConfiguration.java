/*
 * Carries two boolean div display options, both false by default, and writes them into Android
 * parcels as one byte each. Equality needs the exact same runtime class and both flags equal. The
 * hash packs the two flags into separate decimal digits.
 */
package com.yandex.suggest.div;

import android.os.Parcel;
import android.os.Parcelable;

import m4.CreatorById;

public class DivConfiguration implements Parcelable {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    /**
     * Refers to the same Boolean.FALSE instance as DEFAULT_FLAG, so DEFAULT has both flags false.
     */
    public static final Boolean DEFAULT_OPTION = DEFAULT_FLAG;
    public static final DivConfiguration DEFAULT = new DivConfiguration(DEFAULT_FLAG.booleanValue(), DEFAULT_OPTION.booleanValue());
    public static final Parcelable.Creator<DivConfiguration> CREATOR = new CreatorById(20);

    public final boolean show;

    public final boolean urlKeyboardClickCloseCompatibility;

    public DivConfiguration(boolean show, boolean urlKeyboardClickCloseCompatibility) {
        this.show = show;
        this.urlKeyboardClickCloseCompatibility = urlKeyboardClickCloseCompatibility;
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
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DivConfiguration divConfiguration = (DivConfiguration) obj;
        boolean show = this.show;
        boolean otherShow = divConfiguration.show;
        return show == otherShow && this.urlKeyboardClickCloseCompatibility == divConfiguration.urlKeyboardClickCloseCompatibility;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Gives 0, 1, 10 or 11, one value for each flag combination; for example, show true with
        // compatibility false gives 1.
        return (this.show ? 1 : 0) + ((this.urlKeyboardClickCloseCompatibility ? 1 : 0) * 10);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // One byte per flag in declaration order; the reader supplied through CreatorById has to
        // read them back in this order.
        dest.writeByte((byte) (this.show ? 1 : 0));
        dest.writeByte((byte) (this.urlKeyboardClickCloseCompatibility ? 1 : 0));
    }
}
