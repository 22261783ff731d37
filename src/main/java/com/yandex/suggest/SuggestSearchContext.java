/*
 * Holds a search session id that expires a set lifetime after a creation timestamp, and carries
 * all three values across Android parcels. getSessionId compares the current wall-clock
 * milliseconds with createdAt, so lifetime is in milliseconds as well, and an expired context
 * yields null instead of the id. The only constructor reads from a Parcel, so it and writeToParcel
 * must keep one field order.
 */
package com.yandex.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public final class SuggestSearchContext implements SearchContext {
    static {
        // Value is computed but not stored.
        TimeUnit.MINUTES.toMillis(15);
    }

    public static final Parcelable.Creator<SuggestSearchContext> CREATOR = new Parcelable.Creator<SuggestSearchContext>() {
        @Override // android.os.Parcelable.Creator
        public final SuggestSearchContext createFromParcel(Parcel source) {
            return new SuggestSearchContext(source);
        }

        @Override // android.os.Parcelable.Creator
        public final SuggestSearchContext[] newArray(int size) {
            return new SuggestSearchContext[size];
        }
    };
    public final long createdAt;
    public long lifetime;
    public String sessionId;

    /**
     * Reads lifetime, session id and creation time in exactly the order writeToParcel writes them.
     */
    public SuggestSearchContext(Parcel parcel) {
        this.lifetime = parcel.readLong();
        this.sessionId = parcel.readString();
        this.createdAt = parcel.readLong();
    }

    @Override // com.yandex.suggest.SearchContext
    public final String getSessionId() {
        // Example: createdAt 1000, lifetime 500 and now 1600 give 600 > 500, so null is returned;
        // at now 1500 the difference equals lifetime and the id is still returned.
        if (System.currentTimeMillis() - this.createdAt > this.lifetime) {
            return null;
        }
        return this.sessionId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lifetime);
        dest.writeString(this.sessionId);
        dest.writeLong(this.createdAt);
    }
}
