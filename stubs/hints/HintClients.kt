package hints

import android.app.Activity
import android.content.Intent

/**
 * Stand-in for the platform sign-in service's phone number hint client (R8 name hints.HintClients;
 * the service's library is not in this build): reads the number the hint picker's result carries
 * under the platform's phone number extra; a result without one is a failure, as the service's is.
 */
class HintClients private constructor(private val activity: Activity) {

    fun phoneNumberFromIntent(data: Intent?): String =
        data?.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            ?: throw IllegalStateException("No phone number in the hint result of ${activity.localClassName}")

    companion object {
        @JvmStatic
        fun forActivity(activity: Activity): HintClients = HintClients(activity)
    }
}
