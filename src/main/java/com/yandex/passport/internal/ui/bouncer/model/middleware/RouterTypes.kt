package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.net.Uri
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.MemberAccount
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished as ChallengeFinishedState
import com.yandex.passport.internal.ui.bouncer.model.CheckConnection as CheckConnectionState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired
import com.yandex.passport.internal.ui.bouncer.model.CreateProfile as CreateProfileState
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccount2
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth
import com.yandex.passport.internal.ui.bouncer.model.FinishRegistration as FinishRegistrationState
import com.yandex.passport.internal.ui.bouncer.model.ProcessEvent as ProcessEventState
import com.yandex.passport.internal.ui.bouncer.model.ProcessFallbackResult
import com.yandex.passport.internal.ui.bouncer.model.ReloginEvent
import com.yandex.passport.internal.ui.bouncer.model.VerifyResult as VerifyResultState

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

    /** The user picked [account] in the list. */
    data class SelectAccount(val account: PassportAccount) : RouterAction

    /** A fallback screen ended with [action]'s code and data. */
    data class ProcessFallback(val action: ProcessFallbackResult) : RouterAction

    /** An account needs a challenge before it signs in. */
    data class ChallengeStart(val action: ChallengeRequired) : RouterAction

    /** A blocked account's sign-in is to be dropped. */
    data class DeleteBlocked(val action: DeletedAccountAuth) : RouterAction

    /** An account is to be deleted. */
    data class DeleteAccount(val action: DeleteAccount2) : RouterAction

    /** A sign-in's result is to be checked before the bouncer ends with it. */
    data class VerifyResult(val action: VerifyResultState) : RouterAction

    /** A registration ended with a result. */
    data class FinishRegistration(val action: FinishRegistrationState) : RouterAction

    /** A step of the bouncer's flow is to be handled. */
    data class ProcessEvent(val action: ProcessEventState) : RouterAction

    /** An account is to sign in again. */
    data class Relogin(val action: ReloginEvent) : RouterAction

    /** A new profile is to be made for the master accounts. */
    data class CreateProfile(val action: CreateProfileState) : RouterAction
}

/** The account of [uid] is to be selected, as [actorType] asked. */
internal data class SelectAccountByUid(val actorType: RouterActorType, val uid: Uid) : RouterAction

/** Wish: the store goes on with [step], a model state that a middleware took on, as [actor] asked. */
internal data class RouterStepWish(val actor: RouterActorType, val step: Any) : RouterWish

/** Wish: [account] (with its [memberAccount] for a member's account) was found by its uid. */
internal data class SelectedPassportAccount(
    val actor: RouterActorType,
    val account: PassportAccount,
    val memberAccount: MemberAccount? = null
) : RouterWish

/** Wish: the sign-in ends with [account], none when no account was found. */
internal data class BouncerLoginResult(val account: PassportAccount?) : RouterWish

/** Who an event of the router stems from. */
internal enum class RouterActorType { USER, SLOTH }

/** [account] is to become the current one. */
internal data class SetCurrentAccount(val account: PassportAccount) : RouterAction

/** Wish: [uid] is the current account now. */
internal data class CurrentAccountIsSet(val actor: RouterActorType, val uid: Uid) : RouterWish

/** Wish: the user picked [account]. */
internal data class SelectedPassportAccountByUser(val actor: RouterActorType, val account: PassportAccount) : RouterWish

/** The chosen account is to become the current one, and the bouncer to finish. */
internal data class SetCurrentAccountAndFinish(val selectedAccount: PassportAccount) : RouterAction

/** Wish: check the connection. */
internal data class CheckConnection(val action: CheckConnectionState) : RouterWish

/** Wish: go on after a finished challenge. */
internal data class ChallengeFinished(val action: ChallengeFinishedState) : RouterWish

/** The sign-in web page is to be shown, with what it starts from. */
internal data class ShowLogin(
    val login: String?,
    val magicLinkUrl: Uri?,
    val isRelogin: Boolean,
    val imapAuthUri: Uri?,
    val allowReachingMailish: Boolean,
    val useAccountSelectionScreen: Boolean
) : RouterAction

/** The web account page at [url] is to be opened. */
internal data class WebAmOpen(val url: String) : RouterAction

/** What the sign-in web page starts from; [isRegistrationRestricted] once a primary account exists. */
internal data class LoginParameters(
    val isRelogin: Boolean,
    val login: String?,
    val magicLinkUrl: Uri?,
    val imapAuthUri: Uri?,
    val isRegistrationRestricted: Boolean,
    val allowReachingMailish: Boolean,
    val useAccountSelectionScreen: Boolean
)

/** Wish: show the sign-in web page. */
internal data class ShowLoginEvent(val actor: RouterActorType, val loginParameters: LoginParameters) : RouterWish

/** Wish: open the web account page at [url]. */
internal data class OpenWebAmEvent(val actor: RouterActorType, val url: String) : RouterWish
