package reporting

import analytics.Analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Leaves each analytics event in the crash log, so a crash report shows the steps before it. */
class CrashSender private constructor() : Analytics.Sender {
    override fun send(name: String, params: Map<String, Any?>) {
        FirebaseCrashlytics.getInstance().log(if (params.isEmpty()) name else "$name $params")
    }

    companion object {
        @JvmField
        val instance = CrashSender()
    }
}
