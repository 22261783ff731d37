// Stand-in for the suggest SDK's installed apps' index (the maker's outside code; R8 left it as u4.m.f.c.i): d(context) the index of the device's package manager
package u4.m.f.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class i {
    public final PackageManager packageManager;

    public i(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static i d(Context context) {
        return new i(context.getPackageManager());
    }
}
