/*
 * Bundles eleven middleware instances into one holder. Each is passed to the constructor and
 * exposed as a read-only property, so they travel together; the class performs no processing of
 * its own.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class AllMiddlewares(
    val loadAccounts: BouncerStateMiddleware,
    val sortAccounts: SortAccountsMiddleware,
    val selectAccount: SelectAccountMiddleware,
    val showLogin: ShowLoginMiddleware,
    val startSloth: SlothMiddleware,
    val processFallbackResult: FallbackResultMiddleware,
    val challengeStart: ChallengeStartMiddleware,
    val challengeFinish: ChallengeFinishMiddleware,
    val setCurrentAccount: SetCurrentAccountMiddleware,
    val deleteBlockedMiddleware: DeleteBlockedMiddleware,
    val checkConnectionMiddleware: CheckConnectionMiddleware
)
