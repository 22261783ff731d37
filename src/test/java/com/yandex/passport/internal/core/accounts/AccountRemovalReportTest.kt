/*
 * Runs AccountsUpdater against Robolectric's AccountManager with a ReportSink that records each
 * plain report into a list, so the test can check both the AccountManager's contents and the names
 * and parameters reported. The first removal succeeds and leaves exactly one success report. The
 * second removal, of the same account that is already gone, throws and appends a failure report
 * behind the first.
 */
package com.yandex.passport.internal.core.accounts

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.stash.StashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// An account's removal waits for the AccountManager's answer, which `app.dispatch.RevokeCallback`
// reports with the removal's arguments; a removal the AccountManager refuses is reported and thrown.
@RunWith(RobolectricTestRunner::class)
class AccountRemovalReportTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each entry pairs a report name with its parameters, in the order the sink receives them;
     * only report() adds here, so linked reports never appear.
     */
    private val reports = ArrayList<Pair<String, Map<String, String>>>()
    private val updater = AccountsUpdater(
        AndroidAccountManagerHelper(AccountManager.get(context)),
        EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) { reports.add(reportName to params) }
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        }),
    )

    @Test
    fun theRemovalIsReportedAndARefusedOneThrown() {
        // This same Account object is passed into the PassportAccount below, which ties the
        // library's account to this AccountManager entry.
        val system = Account("1:42", AccountTypeHolder.ACCOUNT_TYPE)
        AccountManager.get(context).addAccountExplicitly(system, "master-token", Bundle().apply { putString("uid", "42") })
        val account = PassportAccount("1:42", Uid(Environment.PRODUCTION, 42), null, UserInfo(42, "user", null, true, false, false, null, null, 0), system, StashMap(emptyMap()))

        // Judging by the assertions below, the last flag becomes the "explicitly" parameter; the
        // second call changes only that flag and its report carries "true".
        updater.removeAccount(account, true, RevokePlace.DELETE_ACCOUNT, false, false)

        assertTrue(AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).isEmpty())
        // single() also proves that the removal produced exactly one report.
        assertEquals("account_removal.success", reports.single().first)
        assertEquals(
            mapOf("uid" to "42", "restore_meta_login_in_others" to "true", "revoke_token" to "false",
                "revoke_place" to "DELETE_ACCOUNT", "explicitly" to "false"),
            reports.single().second,
        )

        // Gone already: the AccountManager refuses to remove it again.
        assertThrows(AccountsException::class.java) {
            // Same arguments as before except the last flag, so the failure report must differ
            // from the success report in "explicitly" as well as in name.
            updater.removeAccount(account, true, RevokePlace.DELETE_ACCOUNT, false, true)
        }
        // last() rather than single(): the success report from the first removal stays ahead of
        // this one in the list.
        assertEquals("account_removal.failure", reports.last().first)
        assertEquals("true", reports.last().second["explicitly"])
    }
}
