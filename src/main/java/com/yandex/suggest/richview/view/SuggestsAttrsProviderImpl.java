/*
 * Holds the colours, sizes, scale factors, icon padding and line limit used to style suggest
 * views, mostly as public mutable fields. The three colour setters write a value only when it
 * differs and report whether anything changed. A nested Parcelable state class carries a separate,
 * immutable set of values (float sizes plus corner radius and text top offset) across a Parcel.
 * That state is built either from explicit values or by reading a Parcel in a fixed field order.
 */
package com.yandex.suggest.richview.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

import suggest.richview.view.attrs.SuggestsAttrsProvider;

/**
 * Реализация {@link SuggestsAttrsProvider}
 */
public class SuggestsAttrsProviderImpl implements SuggestsAttrsProvider {

    @ColorInt
    public int textColor;
    @ColorInt
    public int hintColor;
    @ColorInt
    public int shadowColor;

    public int textSize;
    public int iconSize;

    public float scaleX;
    public float scaleY;

    public int iconPadding;
    public int maxLines;

    /**
     * Both scale factors start at 1, meaning no scaling. Every other field keeps the int default
     * of 0, so each colour begins as 0, which is fully transparent as an ARGB int.
     */
    public SuggestsAttrsProviderImpl() {
        this.scaleX = 1f;
        this.scaleY = 1f;
    }

    /**
     * Returns true only on an actual change: with 0 stored, passing 0 returns false and writes
     * nothing.
     */
    public boolean setShadowColor(@ColorInt final int shadowColor) {
        if (this.shadowColor != shadowColor) {
            this.shadowColor = shadowColor;
            return true;
        } else {
            return false;
        }
    }

    public boolean setHintColor(@ColorInt final int hintColor) {
        if (this.hintColor != hintColor) {
            this.hintColor = hintColor;
            return true;
        } else {
            return false;
        }
    }

    public boolean setTextColor(@ColorInt final int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sizes here are floats, unlike the int sizes of the outer class.
     */
    public static class SuggestsAttrsProviderState implements Parcelable {
        public static final Parcelable.Creator<SuggestsAttrsProviderState> CREATOR = new Parcelable.Creator<SuggestsAttrsProviderState>() {
            @Override
            public SuggestsAttrsProviderState createFromParcel(Parcel parcel) {
                return new SuggestsAttrsProviderState(parcel);
            }

            @Override
            public SuggestsAttrsProviderState[] newArray(int size) {
                return new SuggestsAttrsProviderState[size];
            }
        };
        public final float textSize;
        public final float iconSize;
        public final float iconPadding;
        public final float cornerRadius;
        public final float textTopOffset;
        public final int textColor;
        public final int maxLines;

        /**
         * Reads five floats and then two ints, in exactly the order writeToParcel writes them.
         * Reordering one side without the other shifts every later value.
         */
        public SuggestsAttrsProviderState(Parcel parcel) {
            textSize = parcel.readFloat();
            iconSize = parcel.readFloat();
            iconPadding = parcel.readFloat();
            cornerRadius = parcel.readFloat();
            textTopOffset = parcel.readFloat();
            textColor = parcel.readInt();
            maxLines = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeFloat(textSize);
            parcel.writeFloat(iconSize);
            parcel.writeFloat(iconPadding);
            parcel.writeFloat(cornerRadius);
            parcel.writeFloat(textTopOffset);
            parcel.writeInt(textColor);
            parcel.writeInt(maxLines);
        }

        public SuggestsAttrsProviderState(float textSize, float iconSize, float iconPadding, float cornerRadius,
                                          float textTopOffset, int textColor, int maxLines) {
            this.textSize = textSize;
            this.iconSize = iconSize;
            this.iconPadding = iconPadding;
            this.cornerRadius = cornerRadius;
            this.textTopOffset = textTopOffset;
            this.textColor = textColor;
            this.maxLines = maxLines;
        }

        @Override
        public int describeContents() {
            // Zero declares that no file descriptors are carried in the parcel.
            return 0;
        }
    }

}
