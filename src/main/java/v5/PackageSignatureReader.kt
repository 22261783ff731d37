package v5

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

/**
 * Written (in no file; `m4.PassportUtils.getCertificateFingerprint` reads it): a package's signing
 * certificate, the first one (as the sign-in's `SignatureHashPerformer` reads its own).
 */
object PackageSignatureReader {
    fun read(packageManager: PackageManager, packageName: String): Signature =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!.apkContentsSigners[0]
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!![0]
        }
}
