/*
 * Stores one cookie batch for uid 42 with UpdateCookiesCoroutine, then calls
 * AuthCookieMethodPerformer twice with the same method. The first call must return the stored
 * cookie and the second an empty list. Writer and performer share one CookieDependencies, so both
 * work on the same in-memory database, cipher and encryptor.
 */
package com.yandex.passport.internal.methods

import androidx.room.Room
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.PassportDatabase_Impl
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.database.auth_cookie.CookieBatch
import com.yandex.passport.internal.database.auth_cookie.CookieDependencies
import com.yandex.passport.internal.database.auth_cookie.UpdateCookiesCoroutine
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.performer.AuthCookieMethodPerformer
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.OAuthReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account's kept web cookies are handed back as invalid and deleted; a second call finds none. */
@RunWith(RobolectricTestRunner::class)
class AuthCookieMethodTest {

    @Test
    fun keptCookiesAreHandedBackOnceAndDeleted() {
        // Every object here is local to the test, so nothing carries over to other tests.
        val flags = FlagRepository()
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        // An in-memory Room database that is gone when the test ends; allowMainThreadQueries lets
        // the writes and reads run on the test thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication()) { PassportDatabase_Impl() }.allowMainThreadQueries().build()
        // This one dependencies object is given to both the cookie writer and the performer; that
        // sharing is what lets the performer find the cookie written just before.
        val dependencies = CookieDependencies(
            AuthCookieDatabase(database), CoroutineDispatchers(), CookieCipher(keys),
            SecretEncryptor(flags, EncryptReporter(reporter), keys), flags
        )
        // The test expects this batch, stored under core Uid 42 in PRODUCTION, to be what the
        // method's PassportUid finds. invokeSuspend with a success Result and a null completion
        // runs the write directly, before the performer is built.
        UpdateCookiesCoroutine(dependencies, CookieBatch(Uid(com.yandex.passport.common.core.Environment.PRODUCTION, 42), listOf("Session_id=1")), null)
            .invokeSuspend(Result.success(Unit))
        val performer = AuthCookieMethodPerformer(dependencies, ExceptionMapper(), OAuthReporter(reporter))
        val method = GetInvalidCookiesAndDeleteAuthCookieMethod(PassportUid(Environment.from(1), 42))

        // The first call returns exactly the one stored cookie string.
        assertEquals(listOf("Session_id=1"), performer.perform(method).getOrThrow())
        // The same call again returns an empty list, so the first call is expected to have removed
        // what it returned.
        assertEquals(emptyList<String>(), performer.perform(method).getOrThrow())
    }
}
