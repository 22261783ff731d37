package version

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version, as the package manager reports it. */
class AppVersionProvider(val context: Context) {
    fun versionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
