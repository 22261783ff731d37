package com.yandex.passport.internal

import accounts.AccountTypeHolder
import android.accounts.AccountManager
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import workimpl.DeferredTask

// The library's start work (the Application's deferred task) puts back into the AccountManager
// an account that only the library's database keeps, and drops the client tokens that no account's
// master token holds; its init report goes out once a day.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class LibraryStartJobsStartTest {

    @Test
    fun theStartRepairsTheDatabasesAccountsDropsOrphanTokensAndReportsOnce() {
        InternalProvider.e = true
        try {
            val application = RuntimeEnvironment.getApplication()
            val before = Thread.getAllStackTraces().keys
            application.onCreate()
            awaitStartWork(Thread.getAllStackTraces().keys - before)
            val component = PassportDi.getPassportProcessGlobalComponent()
            component.databaseHelper.writableDatabase.apply {
                execSQL("INSERT INTO children (uid, environment, parent_name, is_deleted) VALUES (7, 1, '42', 0)")
                execSQL("INSERT INTO accounts (name, master_token, uid) VALUES ('1:7', 'child-token', '7')")
                execSQL("INSERT INTO tokens (uid, client_id, client_token) VALUES ('1:7', 'client', 'kept')")
                execSQL("INSERT INTO tokens (uid, client_id, client_token) VALUES ('1:9', 'client', 'orphan')")
            }

            DeferredTask(component.properties, application, component.metricaReporter, 8).run()
            DeferredTask(component.properties, application, component.metricaReporter, 8).run()

            val manager = AccountManager.get(application)
            val accounts = manager.getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).toList()
            assertEquals(listOf("1:7"), accounts.map { it.name })
            assertEquals("child-token", manager.getPassword(accounts[0]))
            assertEquals("7", manager.getUserData(accounts[0], "uid"))
            val tokens = component.databaseHelper.readableDatabase.rawQuery("SELECT uid FROM tokens", null).use { cursor ->
                buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
            }
            assertEquals(listOf("1:7"), tokens)
            assertEquals(1, ShadowLog.getLogsForTag("AppMetrica").count { it.msg.contains(" passport.init ") })
        } finally {
            InternalProvider.e = false
        }
    }

    // onCreate runs the same start work on its own thread; it is joined so that its account
    // repair doesn't run while this test's own runs do.
    private fun awaitStartWork(started: Set<Thread>) {
        for (thread in started) {
            while (thread.isAlive && thread.stackTrace.all { it.className == Thread::class.java.name }) {
                Thread.sleep(1)
            }
            if (thread.stackTrace.any { it.className == DeferredTask::class.java.name }) thread.join()
        }
    }
}
