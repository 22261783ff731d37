package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.mvi.MviStore
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterAction
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouterStepWish
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectedPassportAccountByUser
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinished as RouterChallengeFinished
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothLoginWish

/**
 * The bouncer's state: the screen it shows ([state]; a fresh bouncer loads first) and, once the
 * sign-in ends, how it ended ([result]). Its store's middlewares (those in
 * `BouncerComponent.store`) do the sign-in's steps; the model hands each answer on as the action of
 * the next step ([reduce]) and shows the screens that the answers ask for.
 */
internal class BouncerModel {

    private val states = MutableStateFlow<BouncerViewState>(LoadingState(true, true))

    private val results = MutableStateFlow<BouncerResult?>(null)

    val state: StateFlow<BouncerViewState> get() = states

    val result: StateFlow<BouncerResult?> get() = results

    /** The sign-in ends with [result]. */
    fun finish(result: BouncerResult) {
        results.value = result
    }

    /** The store the bouncer runs, once [start]ed. */
    private var store: MviStore? = null

    /** The user picked [account] in the account list: the store's account selection takes it. */
    fun select(account: PassportAccount) {
        store?.dispatch(RouterAction.SelectAccount(account))
    }

    /**
     * The user asked to add an account (the list's add-account row): the web sign-in starts as it
     * does for a bouncer with no account ([ShowMansion]), with the request's login hint.
     */
    fun addAccount() {
        val properties = (store?.state?.value as BouncerState2?)?.loginProperties ?: return
        store?.dispatch(StartSloth(mansion?.invoke(ShowMansion(properties)) ?: return))
    }

    /** The create-profile row asked for a new profile under one of [masters]: the master chooser shows them. */
    fun chooseMaster(masters: List<*>) {
        val chooser = ChooseMaster(false, masters)
        store?.state?.value = (store?.state?.value as BouncerState2?)?.copy(uiState = chooser)
        states.value = chooser
    }

    /** The web sign-in's params for the route's [ShowMansion] (`BouncerComponent.mansion`), once [start]ed. */
    private var mansion: ((ShowMansion) -> SlothParams)? = null

    /** Takes an account off the device (the bouncer's `DeleteAccountUseCase`), once [start]ed. */
    private var deleteAccount: DeleteAccountUseCase? = null

    /** The user confirmed deleting [account] from the list: the store's delete step takes it. */
    fun delete(account: PassportAccount) {
        store?.dispatch(RouterAction.DeleteAccount(DeleteAccount2(account)))
    }

    /**
     * Starts the sign-in that [properties] ask for in [store]: the bouncer opens with them (the
     * startup's step), then its accounts are loaded. A request without properties has nothing to
     * sign in with: the error screen shows.
     */
    fun start(
        store: MviStore, properties: LoginProperties?, deleteAccount: DeleteAccountUseCase? = null,
        mansion: ((ShowMansion) -> SlothParams)? = null,
    ) {
        this.store = store
        this.deleteAccount = deleteAccount
        this.mansion = mansion
        if (properties == null) {
            states.value = ErrorState("BouncerModel", "No login properties in the request", null)
            return
        }
        // Until the sign-in ends, leaving the bouncer answers as a back press does.
        store.state.value = BouncerState2(states.value, BackAction.INSTANCE, properties, null, ChallengeState.NONE, null)
        store.dispatch(ActivityOpenAction(properties))
    }

    /** Runs [store] for this bouncer, each answer of its middlewares [reduce]d (never returns). */
    suspend fun attach(store: MviStore): Nothing = store.run { reduce(store, it) }

    /**
     * The delete step's answer ([DeleteAccount2]): the account is taken off the device, then the
     * bouncer restarts on the accounts left (`RestartMiddleware`: they are loaded again); a failure shows the error screen.
     */
    private suspend fun deleteAccount(store: MviStore, step: DeleteAccount2) {
        states.value = LoadingState(true, true)
        val result = deleteAccount?.invoke(step.accountToDelete) ?: return
        result.exceptionOrNull()?.let {
            states.value = ErrorState("DeleteAccount", it.message ?: it.toString(), it)
            return
        }
        store.state.value = (store.state.value as BouncerState2?)?.copy(bouncerParameters = null)
        store.dispatch(RestartEvent)
    }

    /**
     * What the running web sign-in's session tells the bouncer (its events, as `SlothMiddleware` hands
     * them on): its close wish leaves the sign-in as a back press does, its errors show the error
     * screen, and the account it signed in ([SlothLoginWish]) is selected by its uid, as one picked in
     * the list is. Its other events change nothing here.
     */
    fun onSlothEvent(event: Any) {
        when (event) {
            is ReloadMarker -> finish(BackAction.INSTANCE)
            is SlothErrorResult -> states.value = ErrorState("SlothActor", event.errors.toString(), SlothErrorException.fromErrors(event.errors))
            is SlothLoginWish -> {
                val properties = (store?.state?.value as BouncerState2?)?.loginProperties ?: return
                states.value = LoadingState(true, true)
                store?.dispatch(SelectAccountByUidEvent(event.uid, properties))
            }
        }
    }

    /** The account whose challenge runs (the route actor's [ChallengeRequired]). */
    private var challenged: ChallengeRequired? = null

    /**
     * An answer of the store's middlewares: the accounts are loaded, then sorted, then routed (the
     * route actor); an account that needs a challenge goes to the challenge's start, which shows its
     * web check ([Challenge]) where the backend asks for one; a passed challenge finishes
     * (`ChallengeFinishMiddleware`) and the account is selected by its uid, a failed one shows the
     * error screen (a guess). A selected account signs in with a client token. A bouncer
     * with no account to route to (the route's [ShowMansion]) starts the web sign-in's session
     * ([StartSloth], to the sloth's middleware, as a relogin's does) and shows its page ([SlothState]).
     * An error shows the error screen; a success, or a page to open (the upgrade's), ends the sign-in.
     * The other screens' states keep the bouncer loading.
     */
    private suspend fun reduce(store: MviStore, answer: Any) {
        val current = store.state.value as BouncerState2?
        when (answer) {
            is BouncerParameters -> {
                store.state.value = current?.copy(bouncerParameters = answer)
                store.dispatch(SortAccounts(answer))
            }
            is LoadAccountsEvent, is RouteEvent, is AccountSelected, is ReloginEvent -> store.dispatch(answer)
            is ChallengeRequired -> {
                challenged = answer
                store.state.value = current?.copy(challengeState = ChallengeState.STARTED)
                store.dispatch(RouterAction.ChallengeStart(answer))
            }
            is RouterStepWish -> when (val step = answer.step) {
                is ShowChallenge -> {
                    store.state.value = current?.copy(uiState = step.challenge)
                    states.value = step.challenge
                }
                is ChallengeFinished -> store.dispatch(RouterAction.ChallengeFinish(step))
                is DeleteAccount2 -> deleteAccount(store, step)
                is OnChallengeResult -> {
                    val parameters = challenged?.bouncerParameters
                    if (step.result && parameters != null) {
                        store.dispatch(RouterAction.ChallengeFinish(ChallengeFinished(parameters)))
                    } else {
                        store.state.value = current?.copy(challengeState = ChallengeState.FAILED)
                        states.value = ErrorState("ChallengeActor", "Challenge failed", null)
                    }
                }
            }
            is RouterChallengeFinished -> {
                val required = challenged ?: return
                store.state.value = current?.copy(uiState = LoadingState(true, true), challengeState = ChallengeState.PASSED)
                states.value = LoadingState(true, true)
                store.dispatch(SelectAccountByUidEvent(required.uid, required.bouncerParameters.loginProperties))
            }
            is ShowMansion -> store.dispatch(StartSloth(mansion?.invoke(answer) ?: return))
            is StartSloth -> store.dispatch(answer)
            is ShowSloth -> {
                store.state.value = current?.copy(uiState = answer.sloth)
                states.value = answer.sloth
            }
            is ShowRoundabout -> {
                store.state.value = current?.copy(uiState = answer.roundabout)
                states.value = answer.roundabout
            }
            is SelectedPassportAccountByUser -> {
                states.value = LoadingState(true, true)
                store.dispatch(SelectAccountByUidEvent(answer.account.uid, current?.loginProperties ?: return))
            }
            is Success -> finish(answer)
            is OpenUrl -> finish(answer)
            is ErrorWithThrowable -> states.value = ErrorState(answer.tag, answer.publicDescription, answer.th)
        }
    }
}
