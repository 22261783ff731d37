/*
 * Holds a list widget's view state across a configuration change or process death. It saves the
 * selected position, scroll offset, column and visible counts and an expanded flag, on top of the
 * parent view's state. Values go out through writeToParcel and come back through the Parcel
 * constructor, which must read them in the same order.
 */
package ru.yandex.metro.route.ui.list.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import kotlin.jvm.internal.Intrinsics;

final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public final int columnCount;
    public final boolean expanded;
    public final int selectedPosition;
    public final float scrollOffset;
    public final int visibleCount;

    public SavedState(Parcel source, ClassLoader loader) {
        // The superclass constructor reads the parent view's state first. This matches the
        // writeParcelable call that opens writeToParcel, and only then are the five fields read.
        super(source, loader);
        Intrinsics.checkNotNullParameter(source, "source");
        this.selectedPosition = source.readInt();
        this.scrollOffset = source.readFloat();
        this.columnCount = source.readInt();
        this.visibleCount = source.readInt();
        // Written as a single byte of 1 or 0, and any non-zero byte reads back as true.
        this.expanded = source.readByte() != 0;
    }

    public SavedState(Parcelable superState, int selectedPosition, float scrollOffset, int columnCount, int visibleCount, boolean expanded) {
        // AbsSavedState rejects a null parent state, so EMPTY_STATE is passed instead when the
        // parent view saved nothing.
        super(superState == null ? AbsSavedState.EMPTY_STATE : superState);
        this.selectedPosition = selectedPosition;
        this.scrollOffset = scrollOffset;
        this.columnCount = columnCount;
        this.visibleCount = visibleCount;
        this.expanded = expanded;
    }

    @Override // androidx.customview.view.AbsSavedState
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(this.selectedPosition);
        out.writeFloat(this.scrollOffset);
        out.writeInt(this.columnCount);
        out.writeInt(this.visibleCount);
        out.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    }

}
