/*
 * Builds an AllMiddlewares from eleven injected providers: the constructor stores them, and each
 * get call asks every provider for an instance, casts it to the expected middleware type and
 * passes them on in a fixed order.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import dagger.internal.Provider;

public final class ProviderFactoryD implements Provider {
    public final Provider checkConnection;
    public final Provider challengeFinish;
    public final Provider challengeStart;
    public final Provider deleteBlocked;
    public final Provider loadAccounts;
    public final Provider processFallbackResult;
    public final Provider selectAccount;
    public final Provider setCurrentAccount;
    public final Provider showLogin;
    public final Provider sortAccounts;
    public final Provider startSloth;

    /**
     * Parameter order matches the argument order used in get, not the order in which the fields
     * are declared, so callers must follow this signature slot by slot.
     */
    public ProviderFactoryD(Provider loadAccounts, Provider sortAccounts, Provider selectAccount,
            Provider showLogin, Provider startSloth, Provider processFallbackResult,
            Provider challengeStart, Provider challengeFinish, Provider setCurrentAccount,
            Provider deleteBlocked, Provider checkConnection) {
        this.loadAccounts = loadAccounts;
        this.sortAccounts = sortAccounts;
        this.selectAccount = selectAccount;
        this.showLogin = showLogin;
        this.startSloth = startSloth;
        this.processFallbackResult = processFallbackResult;
        this.challengeStart = challengeStart;
        this.challengeFinish = challengeFinish;
        this.setCurrentAccount = setCurrentAccount;
        this.deleteBlocked = deleteBlocked;
        this.checkConnection = checkConnection;
    }

    @Override // Provider
    public final Object get() {
        // Every call queries all eleven providers, and whether that yields new objects depends on
        // those providers. The loadAccounts provider must supply a BouncerStateMiddleware; a
        // provider returning an unrelated type makes its cast throw ClassCastException before
        // AllMiddlewares is built.
        return new AllMiddlewares(
            (BouncerStateMiddleware) this.loadAccounts.get(),
            (SortAccountsMiddleware) this.sortAccounts.get(),
            (SelectAccountMiddleware) this.selectAccount.get(),
            (ShowLoginMiddleware) this.showLogin.get(),
            (SlothMiddleware) this.startSloth.get(),
            (ProcessFallbackResultMiddleware) this.processFallbackResult.get(),
            (ChallengeStartMiddleware) this.challengeStart.get(),
            (ChallengeFinishMiddleware) this.challengeFinish.get(),
            (SetCurrentAccountMiddleware) this.setCurrentAccount.get(),
            (DeleteBlockedMiddleware) this.deleteBlocked.get(),
            (CheckConnectionMiddleware) this.checkConnection.get()
        );
    }
}
