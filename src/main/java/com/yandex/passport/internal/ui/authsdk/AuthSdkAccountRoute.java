/*
 * A route item that resolves which account the auth SDK uses, falling back to a login route when
 * it cannot. It parcels only its uid, which may be null.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.properties.ParcelableFactory;

import java.util.ArrayList;

public final class AuthSdkAccountRoute extends RouteItem {
    public static final Parcelable.Creator<AuthSdkAccountRoute> CREATOR = new ParcelableFactory(10);
    public final Uid uid;

    public AuthSdkAccountRoute(Uid uid) {
        this.uid = uid;
    }

    @Override
    public final RouteItem process(AuthSdkViewModel authSdkViewModel) {
        Uid currentUid = this.uid;
        // With no uid, exactly one account from getAccounts() is chosen directly. Zero or several
        // accounts trigger onAccountNotFound and a login route.
        if (currentUid == null) {
            ArrayList accounts = authSdkViewModel.getAccounts();
            if (accounts.size() == 1) {
                return new ModernAccountResult((PassportAccount) accounts.get(0));
            }
            authSdkViewModel.onAccountNotFound();
            // currentUid is null on this path, so the login route carries no uid, matching the
            // other fallback below.
            return new AuthSdkLoginRoute(currentUid, false);
        }
        // A new UI state is posted before the lookup. A uid not found among the retrieved accounts
        // also leads to onAccountNotFound and a login route without uid.
        authSdkViewModel.state.postValue(new AuthSdkUiState(null, 0));
        PassportAccount account = authSdkViewModel.accountsRetriever.retrieve().findAccount(currentUid);
        if (account != null) {
            return new ModernAccountResult(account);
        }
        authSdkViewModel.onAccountNotFound();
        return new AuthSdkLoginRoute(null, false);
    }

    public AuthSdkAccountRoute(Parcel parcel) {
        super(parcel);
        // Reads back the uid that writeToParcel writes, using Uid's class loader.
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
    }
}
