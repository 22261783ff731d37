/*
 * Holds the synchronized account provider and the account filter repository that Auth SDK code
 * needs, as final fields set once in the constructor.
 */
package com.yandex.passport.internal.authsdk;

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider;
import com.yandex.passport.internal.filter.AccountFilterRepository;

public final class AuthSdkDependencies {

    public final SynchronizedAccountProvider accounts;
    public final AccountFilterRepository accountFilter;

    public AuthSdkDependencies(SynchronizedAccountProvider synchronizedAccountProvider, AccountFilterRepository accountFilterRepository) {
        this.accounts = synchronizedAccountProvider;
        this.accountFilter = accountFilterRepository;
    }
}
