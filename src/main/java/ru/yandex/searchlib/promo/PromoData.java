/*
 * Holds one promoted app's package name, tracking URL, head text, optional sub text and drawable,
 * and passes it between Android components through a Parcel. The nested Builder takes the two
 * identifiers up front and the display fields through chained setters. Its build() rejects a
 * missing head text before calling the package-private constructor. The Parcel constructor must
 * read fields in the exact order writeToParcel writes them.
 */
package ru.yandex.searchlib.promo;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class PromoData implements Parcelable {

    @NonNull
    private final String packageName;
    @NonNull
    private final String trackingUrl;
    @NonNull
    private final String headText;
    @Nullable
    private final String subText;
    @DrawableRes
    private final int imageResource;

    PromoData(@NonNull final String packageName,
                     @NonNull final String trackingUrl,
                     @NonNull final String headText,
                     @Nullable final String subText,
                     @DrawableRes final int imageResource) {
        this.packageName = packageName;
        this.trackingUrl = trackingUrl;
        this.headText = headText;
        this.subText = subText;
        this.imageResource = imageResource;
    }

    /**
     * Reads in the order writeToParcel writes: the int image first, then head, sub, package and
     * tracking URL. Reordering either side would put strings into the wrong fields.
     */
    protected PromoData(final Parcel in) {
        imageResource = in.readInt();
        headText = in.readString();
        subText = in.readString();
        packageName = in.readString();
        trackingUrl = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(imageResource);
        dest.writeString(headText);
        // subText may be null; Parcel.writeString records the null, so readString returns null for
        // it on the other side.
        dest.writeString(subText);
        dest.writeString(packageName);
        dest.writeString(trackingUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<PromoData> CREATOR = new Creator<PromoData>() {
        @Override
        public PromoData createFromParcel(final Parcel in) {
            return new PromoData(in);
        }

        @Override
        public PromoData[] newArray(final int size) {
            return new PromoData[size];
        }
    };

    @DrawableRes
    public int getImageResource() {
        return imageResource;
    }

    @NonNull
    public String getHeadText() {
        return headText;
    }

    @Nullable
    public String getSubText() {
        return subText;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    @NonNull
    public String getTrackingUrl() {
        return trackingUrl;
    }

    public static class Builder {
        @NonNull
        private String packageName;
        @NonNull
        private String trackingUrl;
        @NonNull
        private String headText;
        @Nullable
        private String subText;
        /**
         * Stays 0 unless setImageResource is called, and build passes that 0 through unchecked.
         */
        @DrawableRes
        private int imageResource;

        public Builder(@NonNull final String packageName,
                       @NonNull final String trackingUrl) {
            this.packageName = packageName;
            this.trackingUrl = trackingUrl;
        }

        @NonNull
        public Builder setImageResource(@DrawableRes final int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        @NonNull
        public Builder setHeadText(@NonNull final String headText) {
            this.headText = headText;
            return this;
        }

        @NonNull
        public Builder setSubText(@Nullable final String subText) {
            this.subText = subText;
            return this;
        }

        @NonNull
        public PromoData build() {
            // TextUtils.isEmpty is true for both null and "", so build throws if setHeadText was
            // never called or was given "". packageName and trackingUrl are not checked here.
            if (TextUtils.isEmpty(headText)) {
                throw new AssertionError("mHeadText must not be null");
            }
            return new PromoData(packageName, trackingUrl, headText, subText, imageResource);
        }
    }
}
