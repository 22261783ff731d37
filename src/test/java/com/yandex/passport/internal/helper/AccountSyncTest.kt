/*
 * Builds the person-profile path by hand on Robolectric. PersonProfilePerformer runs
 * AccountSyncLimitMethod through PersonProfileHelper, whose AccountSynchronizer fetches user info
 * through a use case that always answers with uid 42 and "Fresh name". The synchronizer then
 * writes that info back through AccountsUpdater into the AccountManager. Accounts are listed by
 * SynchronizedAccountProvider over the same AccountManager helper and database, so the account the
 * test adds is the one that gets synced. The test then repeats the method until it is refused.
 */
package com.yandex.passport.internal.helper

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.data.network.TokenRequestParams
import com.yandex.passport.data.network.UserInfoResponse
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.AccountSyncLimitMethod
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.methods.performer.PersonProfilePerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.common.ui.lang.UiLanguageProvider

/**
 * The host's account sync fetches the account's info again and keeps it in the AccountManager;
 * the eleventh sync within the window is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One flag repository is shared by the encryptor, the key provider's reporter and the
     * database, so all of them read the same flags.
     */
    private val flags = FlagRepository()
    /**
     * Reports are dropped; the test checks only the results and the stored account data.
     */
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    /**
     * The database and the account retriever share one AccountMapper, and the test uses the same
     * mapper to read the stored record back.
     */
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val manager = AccountManager.get(context)
    private val helper = AndroidAccountManagerHelper(manager)
    /**
     * Reads accounts through the same helper and database that the synchronizer writes through, so
     * the account added in the test is found by uid 42.
     */
    private val accounts = SynchronizedAccountProvider(
        ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
    )
    /**
     * Unconfined io runs the user info fetch on the calling thread, so perform() returns with the
     * sync already finished and no dispatcher has to be driven.
     */
    private val dispatchers = object : CoroutineDispatchers() {
        override val io = Dispatchers.Unconfined
    }
    /**
     * Answers every request with status "ok" and the same user info, whatever the token, so no
     * network is used.
     */
    private val userInfoRequest = object : UseCase<TokenRequestParams, UserInfoResponse>(Dispatchers.Unconfined) {
        override suspend fun handleEvent(params: TokenRequestParams) =
            UserInfoResponse("ok", userInfo = UserInfo(uid = 42, displayName = "Fresh name"))
    }
    /**
     * The ClientChooser gets empty maps; the fresh user info comes from userInfoRequest above.
     */
    private val performer = PersonProfilePerformer(
        PersonProfileHelper(
            PreferenceStorage(context), reporter, accounts,
            AccountSynchronizer(
                0L, AccountsUpdater(helper), Clock(), GetAllUserInfoUseCase(dispatchers, userInfoRequest), database,
                MemberAccountRepository(AccountReporter(reporter)),
                object : UiLanguageProvider {
                    override fun getLocale(): Locale = Locale.ENGLISH
                    override fun getUiLanguage(): String = "en"
                },
                UserInfoMapper(Json)
            ),
            ClientChooser(emptyMap(), emptyMap()),
        ),
        ExceptionMapper()
    )

    @Test
    fun syncKeepsFreshInfoAndIsLimited() {
        // The uid "42" in the account's data matches the uid in the method below and the uid in
        // the canned user info.
        val account = Account("user", AccountTypeHolder.ACCOUNT_TYPE)
        manager.addAccountExplicitly(account, "master-token", Bundle().apply { putString("uid", "42") })
        val method = AccountSyncLimitMethod(PassportUid(ApiEnvironment.PRODUCTION, 42))

        // The first sync stores the new display name; reading the single record back through the
        // mapper shows that the AccountManager now holds it.
        assertTrue(performer.perform(method).isSuccess)
        assertEquals("Fresh name", mapper.toPassportAccount(helper.getAccountRecords().single())!!.accountInfo.displayName)

        // One sync above plus nine here makes ten accepted syncs; the next call is the first to
        // fail, with ApiFailureException.
        repeat(9) { assertTrue(performer.perform(method).isSuccess) }
        assertTrue(performer.perform(method).exceptionOrNull() is ApiFailureException)
    }
}
