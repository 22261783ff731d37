package app.experiments.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import parcelable.ParcelableCreator;

import ru.yandex.metro.common.dialog.domain.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * The button of the dialog that the debug panel shows after a setting read only at start-up
 * (leak detection) was toggled: restarts the app, so the new value takes effect.
 */
public final class ToggleAction implements Action {

    public static final Parcelable.Creator<ToggleAction> CREATOR = new ParcelableCreator(25);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void perform(Context context) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        Process.killProcess(Process.myPid());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
