/*
 * Runs deferred work selected by a kind fixed in the constructor, with up to four objects held for
 * it. Kind 7 handles an accounts-changed broadcast. It gets its helpers from PassportDi's
 * component and drops the broadcast for an untrusted context, an unreadable intent or a self-sent
 * announcement. Otherwise it backs up the accounts and announces the change. Every other kind does
 * nothing when run.
 */
package app.dispatch3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.core.announcing.AccountsChangedReceiver
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.legacy.LegacyLogger

class TaskRunnable : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(obj1: Any?, obj2: Any?, obj3: Any?, obj4: Any?, kind: Int) {
        this.first = obj1
        this.second = obj2
        this.third = obj3
        this.fourth = obj4
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            7 -> {
                // The slot layout for kind 7 is: first the receiver, second the Context, third the
                // Intent and fourth the broadcast's PendingResult.
                val thiz = this.first as AccountsChangedReceiver
                val context = this.second as Context
                val intent = this.third as Intent
                val pendingResult = this.fourth as BroadcastReceiver.PendingResult

                AccountsChangedReceiver.Companion

                try {
                    val component = PassportDi.getComponent()

                    val announcingHelper = component.getAnnouncingHelper()
                    val announcementReporter = component.getAnnouncementReporter()
                    val accountsBackuper = component.getAccountsBackuper()
                    val accountsChangesAnnouncer = component.getAccountsChangesAnnouncer()
                    val ssoConfigStorage = component.getSsoConfigStorage()

                    // The broadcast is dropped when AccountsChangedReceiver.isTrustedApplication rejects this context
                    // against the SSO config.
                    if (!AccountsChangedReceiver.isTrustedApplication(context, ssoConfigStorage)) {
                        if (Logger2.isEnabled()) {
                            Logger2.log(LogLevel2.DEBUG,
                                null, "onReceive: ignored because is not trusted application")
                        }
                        return
                    }

                    // A null announcement means nothing could be read from the intent, so handling
                    // stops here and only the finally block still runs.
                    val announcement = announcingHelper.announcementFrom(intent)

                    if (announcement == null) {
                        if (Logger2.isEnabled()) {
                            Logger2.log(LogLevel2.DEBUG,
                                null, "onReceive: can't get announcement from intent")
                        }
                        return
                    }

                    if (Logger2.isEnabled()) {
                        Logger2.log(LogLevel2.DEBUG,
                            null, "onReceive: received $announcement")
                    }

                    // Reporting happens before the sender check, so announcements sent by this
                    // package are still reported.
                    announcementReporter.reportAnnouncement(announcement)

                    // Announcements whose sender equals this package name stop here, so the app does
                    // not react to its own broadcast.
                    if (TextUtils.equals(announcement.sender, context.packageName)) {
                        if (Logger2.isEnabled()) {
                            Logger2.log(LogLevel2.DEBUG,
                                null, "onReceive: ignored because sent by me")
                        }
                        return
                    }

                    // Only announcements from another package reach the backup, which is given the
                    // LOGIN_ACCOUNTS_CHANGED action string, and then the announce call.
                    accountsBackuper.backup("android.accounts.LOGIN_ACCOUNTS_CHANGED")

                    accountsChangesAnnouncer.announce(true)
                } catch (e: Exception) {
                    // Exceptions from any step are reported to LegacyLogger and not rethrown;
                    // Errors are not caught here, but they still pass through finally.
                    LegacyLogger.report(e)
                } finally {
                    // finally runs after each early return and each caught Exception inside the
                    // try, so the pending result is finished on all those paths.
                    pendingResult.finish()
                }
            }

            // The other kinds (0-6 and 8: runnables of served libraries that R8 merged into this
            // class) stand in TaskRunnableMerged.kt, out of the build.
        }
    }
}
