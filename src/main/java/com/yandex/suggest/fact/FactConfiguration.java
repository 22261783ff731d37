/*
 * Holds fact-suggestion options: a maximum count and three show flags for answer, preview and
 * description. The flags are written as one byte each, followed by maxCount as an int. The Parcel
 * constructor reads them back in that order and treats any nonzero byte as true. equals requires
 * the same runtime class.
 */
package com.yandex.suggest.fact;

import android.os.Parcel;
import android.os.Parcelable;

import m4.CreatorById;

public class FactConfiguration implements Parcelable {
    /**
     * Default: maxCount 0, answer shown, preview and description hidden. The arguments follow the
     * constructor order maxCount, showAnswer, showPreview, showDescription.
     */
    public static final FactConfiguration DEFAULT = new FactConfiguration(0, true, false, false);
    public static final Parcelable.Creator<FactConfiguration> CREATOR = new CreatorById(22);
    public final int maxCount;
    public final boolean showAnswer;
    public final boolean showDescription;
    public final boolean showPreview;

    /**
     * showPreview comes before showDescription here and in the parcel layout, while the field
     * declarations list them the other way round.
     */
    public FactConfiguration(int maxCount, boolean showAnswer, boolean showPreview, boolean showDescription) {
        this.showAnswer = showAnswer;
        this.showPreview = showPreview;
        this.showDescription = showDescription;
        this.maxCount = maxCount;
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
        FactConfiguration factConfiguration = (FactConfiguration) obj;
        return this.showAnswer == factConfiguration.showAnswer && this.showPreview == factConfiguration.showPreview && this.showDescription == factConfiguration.showDescription && this.maxCount == factConfiguration.maxCount;
    }

    /**
     * Reads the same sequence writeToParcel writes; any reordering must happen on both sides.
     */
    public FactConfiguration(Parcel parcel) {
        this.showAnswer = parcel.readByte() != 0;
        this.showPreview = parcel.readByte() != 0;
        this.showDescription = parcel.readByte() != 0;
        this.maxCount = parcel.readInt();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 31-multiplier hash; for example, answer true, the other flags false and maxCount 3 give
        // ((1*31+0)*31+0)*31+3 = 29794.
        return ((((((this.showAnswer ? 1 : 0) * 31) + (this.showPreview ? 1 : 0)) * 31) + (this.showDescription ? 1 : 0)) * 31) + this.maxCount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.showAnswer ? 1 : 0));
        parcel.writeByte((byte) (this.showPreview ? 1 : 0));
        parcel.writeByte((byte) (this.showDescription ? 1 : 0));
        parcel.writeInt(this.maxCount);
    }
}
