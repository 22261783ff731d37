package app.tasks

import android.content.Context
import app.config.NightModeChecker
import app.routing.RouteSource
import java.util.concurrent.Callable

/** R8-merged callables of the program; [kind] selects what [target] is asked for. */
class DispatchCallable(private val kind: Int, private val target: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        // Whether the system is in night mode now (the dark mode use case's first system flag).
        4 -> (target as NightModeChecker).isNightModeEnabled()
        // The scheme's router (RouteSource.routes).
        5 -> (target as RouteSource).scheme.scheme.makeRouter()
        // The older scheme store's database (scheme/storage/DatabaseHolder), opened in the app's
        // private files; its name is a guess.
        // The sign-in screens' resume task (BaseAuthActivity.onResume): the system's accounts of the
        // library read off the main thread (an unreadable account manager fails the task).
        13 -> (target as com.yandex.passport.internal.ui.BaseAuthActivity).accountManagerHelper.getAccountRecords()
        // The sign-in steps' debug information (DomikDialogClickListener): the host's package and
        // version, the library's accounts in the system.
        19 -> (target as com.yandex.passport.internal.util.AppInfoHelper).let { info ->
            val version = info.packageName?.let { info.packageManager?.getPackageInfo(it, 0)?.versionName }
            "package: ${info.packageName}\nversion: $version\naccounts: ${info.accountManagerHelper?.getAccountRecords()?.size}"
        }
        // A scheme scope's resources manager (its state store's value), made on the main thread.
        20 -> (target as app.scheme2.SchemeScope).scheme.scheme.makeResourcesManager()
        25 -> (target as Context).openOrCreateDatabase("scheme_storage.db", Context.MODE_PRIVATE, null)
        // A scheme repository's state (its lazy state, made on first read).
        26 -> (target as scheme.storage.SchemeRepository).lazyState.value!!
        else -> throw IllegalArgumentException("no callable of kind $kind")
    }
}
