/*
 * Reports whether the device runs API level 35 or later. It also accepts a level-34 preview build
 * whose codename, upper-cased in the root locale, sorts at or after VanillaIceCream.
 */
package app.compat

import android.os.Build
import java.util.Locale

object AndroidVersions {

    fun isAtLeastVanillaIceCream(): Boolean =
        if (Build.VERSION.SDK_INT >= 35) {
            true
        } else {
            if (Build.VERSION.SDK_INT >= 34) {
                val codeName = Build.VERSION.CODENAME
                val releaseCodeName = "REL"

                // "REL" marks a final release, so only preview codenames are compared; for
                // example, codename "VanillaIceCream" on level 34 gives true.
                releaseCodeName != codeName &&
                        codeName.uppercase(Locale.ROOT).compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0
            } else {
                false
            }
        }

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(30)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(31)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(33)
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
