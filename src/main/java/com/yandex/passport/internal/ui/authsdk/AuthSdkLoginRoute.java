/*
 * A parcelable route item that carries an optional uid and a needs-login flag. It ignores the view
 * model when processed and always returns null.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.properties.ParcelableFactory;

public final class AuthSdkLoginRoute extends RouteItem {
    public static final Parcelable.Creator<AuthSdkLoginRoute> CREATOR = new ParcelableFactory(15);
    public final boolean needsLogin;
    public final Uid uid;

    public AuthSdkLoginRoute(Uid uid, boolean needsLogin) {
        this.uid = uid;
        this.needsLogin = needsLogin;
    }

    @Override
    public final RouteItem process(AuthSdkViewModel authSdkViewModel) {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public AuthSdkLoginRoute(Parcel parcel) {
        // Fields must be read in the order writeToParcel writes them: uid first, then the flag.
        super(parcel);
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        this.needsLogin = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
        parcel.writeByte(this.needsLogin ? (byte) 1 : 0);
    }
}
