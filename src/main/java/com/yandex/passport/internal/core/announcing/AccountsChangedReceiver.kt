package com.yandex.passport.internal.core.announcing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dispatch3.TaskRunnable
import com.yandex.passport.internal.config.SsoConfigStorage
import com.yandex.passport.internal.sso.SsoResolver
import java.util.concurrent.Executors

/**
 * The library's receiver of the system's accounts-changed broadcast
 * (`android.accounts.LOGIN_ACCOUNTS_CHANGED`), declared in the library's process
 * (`app.dispatch3.TaskRunnable` kind 7 does its work). The broadcast is kept pending while the work
 * runs off the main thread: the announcement is reported, the accounts backed up and the change
 * announced.
 */
internal class AccountsChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        executor.execute(TaskRunnable(this, context, intent, pendingResult, 7))
    }

    companion object {
        /** The receiver's work runs here, one broadcast after another. */
        internal val executor = Executors.newSingleThreadExecutor()

        /**
         * Whether [context]'s application is one the SSO config trusts with the shared accounts: the
         * config ([ssoConfigStorage] keeps it, each trusted application's package with its
         * certificate's fingerprint) lists its package, and its signing certificate has that
         * fingerprint (`SsoResolver.isTrusted`).
         */
        @JvmStatic
        fun isTrustedApplication(context: Context, ssoConfigStorage: SsoConfigStorage): Boolean =
            SsoResolver(context, ssoConfigStorage).isTrusted(context.packageName)
    }
}
