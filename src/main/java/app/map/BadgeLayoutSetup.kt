package app.map

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records the kind of an out-of-memory crash with the crash report that the default handler sends next. */
object BadgeLayoutSetup {
    fun report(kind: ActivityEvent) {
        FirebaseCrashlytics.getInstance().setCustomKey("oom_kind", kind.name)
    }
}
