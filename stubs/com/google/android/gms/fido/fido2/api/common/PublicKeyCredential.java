// Stand-in for the passkey library's credential (play-services-fido is not served): the sign-in
// credential carries one; it is kept as the raw bytes it came with.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class PublicKeyCredential implements Parcelable {
    private final byte[] data;

    public PublicKeyCredential(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    public static final Creator<PublicKeyCredential> CREATOR = new Creator<PublicKeyCredential>() {
        @Override
        public PublicKeyCredential createFromParcel(Parcel in) {
            return new PublicKeyCredential(in.createByteArray());
        }

        @Override
        public PublicKeyCredential[] newArray(int size) {
            return new PublicKeyCredential[size];
        }
    };
}
