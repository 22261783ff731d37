package compat

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Whether the device offers the platform's credential API, that is Android 14 or later with a
 * credential provider service installed (`di/module/SlothNetworkProvider` asks it). Without it the
 * library takes its stub credential manager and WebAuthN performer.
 */
object PlatformSupport {
    private const val PROVIDER_SERVICE = "android.service.credentials.CredentialProviderService"

    @JvmStatic
    fun isCredentialApiAvailable(context: Context): Boolean =
        Build.VERSION.SDK_INT >= 34 &&
            context.packageManager.queryIntentServices(Intent(PROVIDER_SERVICE), 0).isNotEmpty()
}
