package app.constraints

import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref
import androidx.work.Logger

// Each kind is a separate action that reads the three captured values in its own way.
internal class NetworkCallbackAction(
    private val subject: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Unregisters only if registration succeeded; Android throws
                // IllegalArgumentException for a callback that was never registered.
                val isRegistered = subject as Ref.BooleanRef
                if (isRegistered.element) {
                    Logger.get()
                    (owner as ConnectivityManager).unregisterNetworkCallback(extra as ConnectivityCallback)
                }
                return Unit
            }
            3 -> {
                // The flag picks which of the two launchers receives the rebuilt properties.
                val flagEnabled = (subject as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetDependencies).flagRepository[com.yandex.passport.internal.flags.Flags.NEW_DELETE_ACCOUNT_LAUNCHER]
                val activity = owner as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
                val launcher = if (flagEnabled) activity.sheetLauncherNew else activity.sheetLauncherOld
                val properties = extra as com.yandex.passport.internal.properties.PassportProperties
                launcher.launch(com.yandex.passport.internal.properties.SlothProperties(properties.uid, properties.progressProperties, properties.theme, properties.params))
                return Unit
            }
            // Kinds 1, 2, 4-7 and the rest (WorkManager's progress updater, the sign-in screens, the scheme
            // view's surface set-up) are merged code that no built file makes: NetworkCallbackActionMerged.kt.
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
