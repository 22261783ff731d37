/*
 * Static helpers, reached from Java and Kotlin through the companion of PassportUtils.
 * parseAuthArguments turns an activity's launch Bundle into AuthSdkProperties, either from a
 * turbo_app_auth_properties parcel or from separate keys, and calls getCertificateFingerprint to
 * attach the caller's signing fingerprint. showSlothScreen is a composable that watches
 * AuthSdkViewModel state, switches between an error screen and SlothScreen, and hands any result
 * to its caller. writeLengthPrefixed calls writeLongBytes to write its length prefix. The
 * remaining helpers filter processes, badges and flags, and none of the helpers keeps state
 * between calls.
 */
package m4

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.metrokit.scheme.alert.StationFlag
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.badges.LocalizedBadge
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.properties.ThemeProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.ui.common.screen.ErrorScreen
import com.yandex.passport.internal.ui.authsdk.AuthSdkComponent
import com.yandex.passport.internal.ui.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkViewModel
import com.yandex.passport.internal.ui.sloth.authsdk.ViewModelCallback
import com.yandex.passport.internal.util.UidParcelable
import metro.surface.AccountSpec
import app.util3.SlothScreen
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer
import java.io.ByteArrayOutputStream
import java.io.IOException

abstract class PassportUtils {
    companion object {
        // Collection helpers
        
        @JvmStatic
        fun containsNoticeClosed(collection: Collection<*>): Boolean {
            // True when any element equals StationFlag.NOTICE_CLOSED; an empty collection gives
            // false.
            return collection.contains(StationFlag.NOTICE_CLOSED)
        }

        /** A response's whole body as text (empty without one). */
        @JvmStatic
        fun readBodyString(response: okhttp3.Response): String = response.body?.string().orEmpty()

        // The sign-in library's helpers (R8 merged them here; its library copies stand in PassportUtilsMerged.kt).

        /**
         * Displays the Sloth auth screen.
         */
        @Composable
        @JvmStatic
        fun showSlothScreen(
            component: AuthSdkComponent,
            onResult: (AuthSdkResult) -> Unit
        ) {
            // The view model comes from the component's own factory, so viewModel() returns the
            // same instance for the current ViewModelStoreOwner across recompositions.
            val viewModelFactory = component.getViewModelFactory()
            val viewModel: AuthSdkViewModel = viewModel(factory = viewModelFactory)

            // collectAsState recomposes this function on each state emission. Result and error are
            // read from the same snapshot and handled independently, so a state carrying both
            // fires onResult and also shows the error screen.
            val stateHolder by viewModel.state.collectAsState()
            val authSdkState = stateHolder.result
            val error = stateHolder.error
            
            if (authSdkState != null) {
                // Keyed on the result, the effect runs onResult once when a result appears and
                // again only when it changes to a different value, not on every recomposition.
                LaunchedEffect(authSdkState) { onResult(authSdkState) }
            }
            
            if (error != null) {
                // remember keyed on the view model keeps the same retry object across
                // recompositions and rebuilds it only when a different view model instance
                // arrives.
                val retryAction = remember(viewModel) { ChallengeFactoryLambda<Unit>(15, viewModel) }
                ErrorScreen.Content(
                    error, 
                    true
                ) { retryAction() }
            } else {
                val slothParams = component.getSlothParams()
                val slothScreenComponentBuilder = component.getSlothScreenComponentBuilder()
                
                // The three callbacks wrap the same view model and differ only in their index
                // argument. They are remembered so that SlothScreen receives stable instances
                // rather than new objects on each recomposition.
                val onAuthSuccess = remember(viewModel) { ViewModelCallback(viewModel, 0) }
                val onAuthFail = remember(viewModel) { ViewModelCallback(viewModel, 1) }
                val onBackPressed = remember(viewModel) { ViewModelCallback(viewModel, 2) }
                
                SlothScreen(
                    slothParams,
                    slothScreenComponentBuilder,
                    onAuthSuccess,
                    onAuthFail,
                    onBackPressed
                )
            }
        }

        /**
         * Renders the bytes from SignatureHashPerformer.firstSignature as uppercase two-digit hex
         * joined by colons, so bytes 0x0A and 0xFF give "0A:FF"; %02X formats a negative Byte as
         * unsigned, so -1 prints FF. A null package name gives null without any lookup, and any
         * exception during the lookup also gives null.
         */
        @JvmStatic
        fun getCertificateFingerprint(packageManager: PackageManager, packageName: String?): String? {
            return packageName?.let { callingPackage ->
                try {
                    SignatureHashPerformer.firstSignature(packageManager, callingPackage).toByteArray()
                        .map { byteValue -> "%02X".format(byteValue) }
                        .joinToString(":")
                } catch (e: Exception) {
                    null
                }
            }
        }

        // Authentication helpers
        
        @JvmStatic
        fun parseAuthArguments(activity: Activity, arguments: Bundle): AuthSdkProperties {
            // callingPackage is null both when the activity was not started for a result and when
            // the caller is this same app, so self-launches carry no caller fingerprint.
            val callingPackage = activity.callingPackage.takeIf { it != activity.packageName }
            val turbo = arguments.getParcelable<ThemeProperties>("turbo_app_auth_properties")

            // A turbo_app_auth_properties parcel takes precedence: when it is present, every other
            // Bundle entry is ignored.
            return if (turbo != null) {
                // Extended account suggestions pass through only when there is no outside caller;
                // any external package forces null.
                val showExtendedAccountSuggestions = if (callingPackage != null) null else turbo.showExtendedAccountSuggestions
                val properties = PropertiesBuilder().apply {
                    socialAuthEnabled = true
                    setFilter(AccountSpec(9).apply {
                        setPrimaryEnvironment(turbo.environment)
                        exclude(ChildishLevel.CHILDISH)
                    }.buildPassportConfig())
                    theme = turbo.theme
                    uid = turbo.uid
                    source = "passport/turboapp"
                }.build()
                // In this branch the response type is fixed to token, the boolean argument is
                // fixed to true, and the same turbo uid goes into both the builder and the
                // properties.
                AuthSdkProperties(
                    turbo.clientId,
                    turbo.scopes,
                    "token",
                    properties,
                    true,
                    turbo.uid,
                    callingPackage,
                    getCertificateFingerprint(activity.packageManager, callingPackage),
                    showExtendedAccountSuggestions
                )
            } else {
                // A missing CLIENT_ID throws IllegalStateException, so callers must supply it.
                // Scopes default to an empty list and the response type to token.
                val clientId = checkNotNull(arguments.getString("com.yandex.auth.CLIENT_ID"))
                val scopes = arguments.getStringArrayList("com.yandex.auth.SCOPES") ?: emptyList()
                val responseType = arguments.getString("com.yandex.passport.RESPONSE_TYPE", "token")
                val useTesting = arguments.getBoolean("com.yandex.auth.USE_TESTING_ENV")
                
                // An explicit ACCOUNTS_FILTER parcel wins. Otherwise, or if reading it throws, the
                // same default is built from USE_TESTING_ENV, choosing TESTING or PRODUCTION and
                // excluding childish accounts.
                val accountsFilter: AccountFilter = try {
                    arguments.getParcelable<AccountFilter>(
                        "com.yandex.passport.ACCOUNTS_FILTER"
                    ) ?: AccountSpec(9).apply {
                        setPrimaryEnvironment(if (useTesting) Environment.TESTING else Environment.PRODUCTION)
                        exclude(ChildishLevel.CHILDISH)
                    }.buildPassportConfig()
                } catch (e: Exception) {
                    val defaultEnvironment = if (useTesting) Environment.TESTING else Environment.PRODUCTION
                    AccountSpec(9).apply {
                        setPrimaryEnvironment(defaultEnvironment)
                        exclude(ChildishLevel.CHILDISH)
                    }.buildPassportConfig()
                }
                
                // The THEME int is an ordinal into Theme.values() and defaults to 0; a value
                // outside the enum's range throws ArrayIndexOutOfBoundsException.
                val theme = Theme.values()[arguments.getInt("com.yandex.passport.THEME", 0)]
                // The value Z1.n_2.g gives for passport-uid, cast to PassportUid, is tried first.
                // Only if it is null is the raw UID_VALUE long used, and only when positive: 0 or
                // -5 give no uid, while 42 becomes a PassportUid in the filter's environment.
                val preferredUid = Z1.n_2.g(
                    arguments,
                    UidParcelable::class.java,
                    "passport-uid"
                ) as PassportUid? ?: if (arguments.containsKey("com.yandex.auth.UID_VALUE")) {
                    val value = arguments.getLong("com.yandex.auth.UID_VALUE")
                    if (value > 0L) PassportUid(accountsFilter.environment, value) else null
                } else null
                
                val loginHint = arguments.getString("com.yandex.auth.LOGIN_HINT")
                val forceConfirm = arguments.getBoolean("com.yandex.auth.FORCE_CONFIRM")
                
                val properties = PropertiesBuilder().apply {
                    socialAuthEnabled = true
                    setFilter(accountsFilter)
                    this.theme = theme
                    this.loginHint = loginHint
                    uid = preferredUid
                    source = "passport/authsdk"
                }.build()
                // Unlike the turbo branch, forceConfirm comes from FORCE_CONFIRM (false when
                // absent), and the extended-suggestions argument is always null.
                AuthSdkProperties(
                    clientId, 
                    scopes,                     
                    responseType, 
                    properties, 
                    forceConfirm, 
                    preferredUid, 
                    callingPackage, 
                    getCertificateFingerprint(activity.packageManager, callingPackage),
                    null
                )
            }
        }

        /**
         * Writes bytes with length prefix.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLengthPrefixed(outputStream: ByteArrayOutputStream, bytes: ByteArray, maxLength: Int) {
            // An array longer than maxLength fails with IllegalArgumentException before anything
            // is written.
            require(bytes.size <= maxLength)
            
            // The prefix width is maxLength's bit count divided by 8, rounded up. For maxLength
            // 65535, log2 is about 15.99998, which divided by 8 is about 1.99999 and rounds up to
            // 2 bytes. For maxLength 1000, log2 is about 9.97, which also gives 2 bytes.
            val byteCount = Math.ceil(Math.log(maxLength.toDouble()) / Math.log(2.0) / 8).toInt()
            writeLongBytes(outputStream, bytes.size.toLong(), byteCount)
            // The payload follows its prefix directly, so a reader must use the same maxLength to
            // know how many prefix bytes to read first.
            outputStream.write(bytes, 0, bytes.size)
        }

        /**
         * Writes the value big-endian into byteCount bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLongBytes(outputStream: ByteArrayOutputStream, value: Long, byteCount: Int) {
            require(value >= 0)
            // The bound is checked in doubles. For byteCount 8 the bound 2^64 exceeds every Long,
            // so any non-negative value passes; byteCount 0 admits only 0, and the loop then
            // writes nothing.
            require(value < Math.pow(256.0, byteCount.toDouble())) { "Value $value cannot be stored in $byteCount bytes" }
            
            // Bytes go out from most to least significant. Value 258 with byteCount 2 masks 0xFF00
            // and shifts by 8 to write 1, then masks 0xFF with no shift to write 2.
            for (index in byteCount downTo 1) {
                val shiftAmount = (index - 1) * 8
                val mask = 255L shl shiftAmount
                // The infix calls associate to the left, so this is (value and mask) shr
                // shiftAmount, which always lies in 0..255.
                val byteValue = (value and mask shr shiftAmount).toInt().toByte()
                outputStream.write(byteValue.toInt())
            }
        }

        /**
         * Find same UID processes.
         */
        @JvmStatic
        fun findSameUidProcesses(context: Context): ArrayList<C7.s_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // The name "activity" equals Context.ACTIVITY_SERVICE. A missing manager or a null
            // process list yields an empty result rather than an exception.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()

            // Only processes sharing this app's Linux uid are kept. The last argument marks
            // whether a process has the application's own processName, so the app's other
            // processes get false.
            return runningProcesses.toList()
                .filter { it.uid == uid }
                .map { processInfo ->
                    C7.s_2(
                        processInfo.pid,
                        processInfo.importance,
                        processInfo.processName,
                        processInfo.processName == processName
                    )
                }
                .let { ArrayList(it) }
        }

        /**
         * Filter allowed badges, keeping at most five.
         */
        @JvmStatic
        internal fun filterAllowedBadges(
            allowedBadges: List<LocalizedBadge>, 
            allowedIds: Set<*>
        ): List<LocalizedBadge> {
            // Badges keep their input order and any duplicates, and each id is tested with the
            // set's contains.
            val result = allowedBadges
                .mapNotNull { badge -> if (allowedIds.contains(badge.id)) badge else null }
            // take(5) keeps the first five matches, so seven allowed badges yield the first five,
            // and fewer yield all of them.
            return result.take(5)
        }
    }
}

/** [PassportUtils.readBodyString] as the response's own call. */
fun okhttp3.Response.readBodyString(): String = PassportUtils.readBodyString(this)
