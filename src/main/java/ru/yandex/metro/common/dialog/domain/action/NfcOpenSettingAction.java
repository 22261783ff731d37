/*
 * Stateless Action that opens the system NFC settings screen from a given Context.
 */
package ru.yandex.metro.common.dialog.domain.action;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableCreator;

import ru.yandex.metro.common.dialog.domain.Action;

import kotlin.jvm.internal.Intrinsics;

public final class NfcOpenSettingAction implements Action {

    public static final Parcelable.Creator<NfcOpenSettingAction> CREATOR = new ParcelableCreator(24);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void perform(Context context) {
        Intent intent = new Intent("android.settings.NFC_SETTINGS");
        // A null context is ignored silently, so perform does nothing instead of throwing.
        if (context == null) {
            return;
        }
        
        context.startActivity(intent);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // With no fields to save, the parcel holds only this one int constant.
        out.writeInt(1);
    }
}
