/*
 * Immutable value holding one clid record that can be compared, hashed and sent through a Parcel.
 * Its parcel field order differs from the constructor's argument order, so writeToParcel and
 * CREATOR must be changed together.
 */
package ru.yandex.common.clid;

import util.HashUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ClidItem implements Parcelable
{
    public final String identity;
    public final String application;
    public final String type;
    public final int version;
    public final long timestamp;
    public final String clid;

    public ClidItem(final String _identity, final String _application, final String _type, final int _version, final long _timestamp, final String _clid) {
        this.identity = _identity;
        this.application = _application;
        this.type = _type;
        this.version = _version;
        this.timestamp = _timestamp;
        this.clid = _clid;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ClidItem)) {
            return false;
        }

        final ClidItem item = (ClidItem)obj;
        // TextUtils.equals counts two nulls as equal, so records whose string fields are both null
        // still match.
        return TextUtils.equals(identity, item.identity) && TextUtils.equals(application, item.application) && TextUtils.equals(type, item.type) && version == item.version && timestamp == item.timestamp && TextUtils.equals(clid, item.clid);
    }

    @Override
    public int hashCode() {
        final int partial = (HashUtils.combine(HashUtils.combine(identity.hashCode() * 31, 31, type), 31, application) + version) * 31;
        // The timestamp is folded to an int by XOR of its high and low 32 bits; for a timestamp of
        // 2^32 + 5 that gives 5 XOR 1 = 4.
        return clid.hashCode() + (partial + (int)(timestamp ^ timestamp >>> 32)) * 31;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(identity);
        // The written order is identity, type, application, version, timestamp, clid, with type
        // before application, unlike the constructor.
        dest.writeString(type);
        dest.writeString(application);
        dest.writeInt(version);
        dest.writeLong(timestamp);
        dest.writeString(clid);
    }

    public static final Parcelable.Creator<ClidItem> CREATOR = new Parcelable.Creator<ClidItem>() {
        public ClidItem createFromParcel(final Parcel source) {
            final String identity = source.readString();
            final String type = source.readString();
            final String application = source.readString();
            final int version = source.readInt();
            final long timestamp = source.readLong();
            final String clid = source.readString();
            // Values are read in the written order, then passed in constructor order with
            // application before type.
            return new ClidItem(identity, application, type, version, timestamp, clid);
        }

        public ClidItem[] newArray(final int size) {
            return new ClidItem[size];
        }
    };
}
