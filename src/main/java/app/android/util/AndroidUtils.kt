/*
 * Static helpers that read resources, add up a time span, build the VPN challenge intent and
 * translate sign-in outcomes and numeric codes into the forms the app and the sign-in library
 * expect. They share no state and need no call order.
 */
package app.android.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import app.utils.CommonUtils
import com.yandex.passport.api.E_2
import com.yandex.passport.api.F_2
import com.yandex.passport.api.G_2
import com.yandex.passport.internal.ui.challenge.vpn.VpnChallengeActivity
import java.util.concurrent.TimeUnit

/**
 * The program's resource and time helpers and the sign-in library's (its screens' results, the
 * VPN challenge's intent); the library helpers R8 merged into this class stand in
 * AndroidUtilsMerged.kt, out of the build.
 */
abstract class AndroidUtils {
    companion object {

        /** Whether the screen is in landscape (the resource is true only under values-land). */
        @JvmStatic
        public fun getBooleanFromResources(resources: Resources): Boolean = resources.getBoolean(2131034124)

        /**
         * Adds days (i), hours, minutes, seconds and milliseconds (i5) into one Long, e.g. (1, 2,
         * 0, 5, 0) gives 86,400,000 + 7,200,000 + 5,000 = 93,605,000; negative parts subtract.
         */
        @JvmStatic
        fun durationToMillis(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Long {
            var millis: Long = TimeUnit.DAYS.toMillis(i.toLong())
            millis = TimeUnit.HOURS.toMillis(i2.toLong()) + millis
            millis = TimeUnit.MINUTES.toMillis(i3.toLong()) + millis
            millis = TimeUnit.SECONDS.toMillis(i4.toLong()) + millis
            return TimeUnit.MILLISECONDS.toMillis(i5.toLong()) + millis
        }

        @JvmStatic
        fun getColorCompat(resources: Resources, i: Int): Int {
            // A null theme resolves the color without theme attributes; an unknown id throws
            // Resources.NotFoundException.
            return resources.getColor(i, null)
        }

        @JvmStatic
        fun createVpnChallengeIntent(context: Context?, url: String): Intent {
            // The flags bring an existing challenge screen forward instead of stacking a new one;
            // the URL is read back under the "vpn.challenge.url" extra.
            return Intent(context, VpnChallengeActivity::class.java)
                .putExtra("vpn.challenge.url", url)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        @JvmStatic
        fun toLoginResult(option: G_2): ActivityResult {
            val result: ActivityResult
            // Checks run in order: E_2.c yields RESULT_OK (-1) with an empty bundle, E_2.a
            // RESULT_CANCELED (0), E_2.b code 6, and any F_2 code 13 carrying its a under
            // "exception"; any other value throws.
            if (option == E_2.c) {
                result = CommonUtils.createActivityResult(-1, Bundle())
            } else if (option == E_2.a) {
                result = CommonUtils.createEmptyActivityResult(0)
            } else if (option == E_2.b) {
                result = CommonUtils.createEmptyActivityResult(6)
            } else if (option is F_2) {
                result = CommonUtils.createActivityResult(
                    13,
                    bundleOf("exception" to option.a)
                )
            } else throw NoWhenBranchMatchedException()
            return result
        }

        @JvmStatic
        fun toPassportEnum(l: Long?): com.yandex.passport.common.util.e_2 {
            // Null and every code except 1 and 2 map to DEFAULT.
            return when (l) {
                1L -> com.yandex.passport.common.util.e_2.FI
                2L -> com.yandex.passport.common.util.e_2.KZ
                else -> com.yandex.passport.common.util.e_2.DEFAULT
            }
        }
    }
}
