/*
 * Holder whose fields are set once in the constructor: an account id paired with the updater,
 * user-info use case, database helper, UI language provider and user-info mapper. Branch 0 of
 * AccountsFactoryProvider reads one from a provider to build an AccountSynchronizer.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;

public final class AccountData {
    /**
     * Plain long with no range check, so any value, zero or negative included, is stored as given.
     */
    public final long accountId;
    public final AccountsUpdater accountInfo;
    public final GetAllUserInfoUseCase useCase;
    public final DatabaseHelper database;
    public final UiLanguageProvider language;
    public final com.yandex.passport.data.mapper.UserInfoMapper dataMapper;

    public AccountData(
            final long accountId,
            final AccountsUpdater accountUpdater,
            final Clock clock,
            final GetAllUserInfoUseCase getAllUserInfoUseCase,
            final DatabaseHelper databaseHelper,
            final MemberAccountRepository memberAccountRepository,
            final UiLanguageProvider uiLanguageProvider,
            final com.yandex.passport.data.mapper.UserInfoMapper mapper) {
        this.accountId = accountId;
        this.accountInfo = accountUpdater;
        this.useCase = getAllUserInfoUseCase;
        this.database = databaseHelper;
        this.language = uiLanguageProvider;
        this.dataMapper = mapper;
    }
}
