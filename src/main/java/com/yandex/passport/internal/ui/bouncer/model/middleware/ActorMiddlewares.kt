/*
 * Groups ten middleware instances into one holder. Each instance arrives through the constructor
 * and is exposed as a read-only property; the holder does no work itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class ActorMiddlewares(
    val deleteAccount: DeleteAccountMiddleware,
    val getClientToken: GetClientTokenMiddleware,
    val startup: StartupMiddleware,
    val upgradeUrl: UpgradeUrlMiddleware,
    val verifyResult: VerifyResultMiddleware,
    val route: CurrentAccountMiddleware,
    val restart: RestartMiddleware,
    val reloginActor: AccountsInitMiddleware,
    val selectAccountByUidActor: SelectAccountByUidMiddleware,
    val createProfileActor: CreateProfileMiddleware
)
