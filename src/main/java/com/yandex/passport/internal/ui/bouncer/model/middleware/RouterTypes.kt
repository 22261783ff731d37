package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished as ChallengeFinishedState
import com.yandex.passport.internal.ui.bouncer.model.CheckConnection as CheckConnectionState

/** The bouncer store's state, as its middlewares are typed with it. */
internal interface RouterState

/** What the bouncer's middlewares hand back to its store. */
internal interface RouterWish

/** What a middleware hands back, under the name its steps return (`RouterEvent`). */
internal typealias RouterEvent = RouterWish

/** The one-off labels the bouncer's store sends out. */
internal interface RouterLabel

/** What the bouncer's store hands its middlewares (`model/SortAccounts` is one too). */
internal interface RouterAction {
    /** The connection is to be checked again, with the screen's close-button flag. */
    data class CheckConnection(val action: CheckConnectionState) : RouterAction

    /** A challenge ended. */
    data class ChallengeFinish(val action: ChallengeFinishedState) : RouterAction
}

/** The chosen account is to become the current one, and the bouncer to finish. */
internal data class SetCurrentAccountAndFinish(val selectedAccount: PassportAccount) : RouterAction

/** Wish: check the connection. */
internal data class CheckConnection(val action: CheckConnectionState) : RouterWish

/** Wish: go on after a finished challenge. */
internal data class ChallengeFinished(val action: ChallengeFinishedState) : RouterWish
