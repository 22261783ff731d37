package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountsRepository;
import com.yandex.passport.internal.helper.BootstrapHelper;

public final class SynchronizedAccountProvider {
    public final ImmediateAccountsRetriever accountsRepository;
    public final BootstrapHelper helperProvider;

    public SynchronizedAccountProvider(
            final ImmediateAccountsRetriever immediateAccountsRetriever,
            final BootstrapHelper bootstrapHelper
    ) {
        this.accountsRepository = immediateAccountsRetriever;
        this.helperProvider = bootstrapHelper;
    }

    /**
     * Locks on this instance, so concurrent callers run bootstrap and retrieval one at a time.
     * Bootstrap runs before the retrieval on every call.
     */
    public final synchronized AccountsRepository getAccount() {
        this.helperProvider.bootstrap();
        return this.accountsRepository.retrieveAccounts(false);
    }

    /** The same read as the corrupt-token frame takes it (`performer/InvalidMasterTokenReporter`). */
    public final AccountsRepository getSnapshot() {
        return getAccount();
    }

    /** The same read under the name some of its callers use. */
    public final AccountsRepository retrieve() {
        return getAccount();
    }

    /** The stored account of {@code uid}, read anew (null when none is stored). */
    public final com.yandex.passport.internal.PassportAccount fetch(com.yandex.passport.common.core.Uid uid) {
        return getAccount().findAccount(uid);
    }
}
