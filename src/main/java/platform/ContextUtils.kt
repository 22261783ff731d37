package platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.utils.canHandle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object ContextUtils {
    /** Whether the device's Google Play services work, which the store's review flow needs. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Whether an app on the device opens map links (geo:), as the entrances card's "open in maps" does. */
    @JvmStatic
    fun hasMapsApp(context: Context): Boolean = context.canHandle(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")))
}
