/*
 * Wraps a single integer enrichment-context type and writes it into an Android parcel as one int.
 * Equality and the hash depend only on that int, and the default uses type 0.
 */
package com.yandex.suggest.enrichmentcontext;

import android.os.Parcel;
import android.os.Parcelable;

import m4.CreatorById;

public final class EnrichmentContextConfiguration implements Parcelable {
    public static final EnrichmentContextConfiguration DEFAULT = new EnrichmentContextConfiguration(0);
    public static final Parcelable.Creator<EnrichmentContextConfiguration> CREATOR = new CreatorById(21);

    public final int type;

    public EnrichmentContextConfiguration(int type) {
        this.type = type;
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
        // instanceof rejects null without a separate check.
        return (obj instanceof EnrichmentContextConfiguration) && ((EnrichmentContextConfiguration) obj).type == this.type;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The type value itself serves as the hash, so equal configurations hash equally.
        return this.type;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
    }
}
