/*
 * Runs one of three bouncer actors as a suspend lambda, chosen by kind: 0 turns a ReloginEvent
 * into a web relogin or fallback step, 1 turns a RouteEvent into a challenge, account list or
 * sign-in screen, and any other value resolves a SelectAccountByUidEvent to a selected account,
 * member account or sign-in screen. invoke copies the middleware and kind into a fresh instance,
 * stores the event and current BouncerState2 there, and runs invokeSuspend at once. No branch
 * suspends, so each call returns its resulting object directly, and most problems come back as
 * ErrorWithThrowable values rather than exceptions.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import kotlinx.coroutines.TimeoutCancellationException;
import com.yandex.passport.api.PassportAccountType;
import com.yandex.passport.api.LoginAction;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.Theme;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.mvi.Middleware;
import com.yandex.passport.common.properties.PropertyValue;
import com.yandex.passport.internal.AccountsRepository;
import com.yandex.passport.internal.PassportAccount;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.entities.AccountLink;
import com.yandex.passport.internal.flags.FlagKey;
import com.yandex.passport.internal.flags.Flags;
import com.yandex.passport.internal.properties.BindPhoneProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.AccountSelected;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2;
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable;
import com.yandex.passport.internal.ui.bouncer.model.FallbackEvent;
import com.yandex.passport.internal.ui.bouncer.model.FallbackState;
import com.yandex.passport.internal.ui.bouncer.model.MemberAccount;
import com.yandex.passport.internal.ui.bouncer.model.ReloginEvent;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import com.yandex.passport.internal.ui.bouncer.model.RouteEvent;
import com.yandex.passport.internal.ui.bouncer.model.SelectAccountByUidEvent;
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion;
import com.yandex.passport.internal.ui.bouncer.model.ShowRoundabout;
import com.yandex.passport.internal.ui.bouncer.model.StartSloth;
import com.yandex.passport.sloth.data.ReloginAction;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothLoginProperties;
import ui.helpers.ViewHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import app.util2.CommonUtils;
import app.util2.Helpers;
import app.util2.HelpersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class BouncerActorFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Middleware the actor reads from; the code casts it to AccountsInitMiddleware,
     * CurrentAccountMiddleware or SelectAccountByUidMiddleware by kind, so a middleware of another
     * type fails with ClassCastException.
     */
    public final Middleware dependencies;
    /**
     * Picks the branch in both invoke and invokeSuspend: 0 relogin, 1 route, anything else select
     * by uid; the two switches must stay in step.
     */
    public final int kind;
    /**
     * Event being handled, set by invoke; declared as BouncerState but cast back to the event
     * class that kind expects.
     */
    public BouncerState action;
    /**
     * Bouncer state at the time of the event, set by invoke and read by invokeSuspend.
     */
    public BouncerState2 state;

    public BouncerActorFunction(Middleware middleware, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.dependencies = middleware;
    }

    /**
     * Takes event, state and caller continuation in that order; a new instance is made for each
     * call, so separate events never share the action and state fields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ReloginEvent reloginEvent = (ReloginEvent) obj;
                BouncerState2 bouncerState = (BouncerState2) obj2;
                Continuation continuation = (Continuation) obj3;
                BouncerActorFunction bouncerActorFunction = new BouncerActorFunction((AccountsInitMiddleware) this.dependencies, continuation, 0);
                bouncerActorFunction.action = reloginEvent;
                bouncerActorFunction.state = bouncerState;
                return bouncerActorFunction.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                RouteEvent routeEvent = (RouteEvent) obj;
                BouncerState2 bouncerState = (BouncerState2) obj2;
                Continuation continuation = (Continuation) obj3;
                BouncerActorFunction bouncerActorFunction = new BouncerActorFunction((CurrentAccountMiddleware) this.dependencies, continuation, 1);
                bouncerActorFunction.action = routeEvent;
                bouncerActorFunction.state = bouncerState;
                return bouncerActorFunction.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SelectAccountByUidEvent selectAccountByUidEvent = (SelectAccountByUidEvent) obj;
                BouncerState2 bouncerState = (BouncerState2) obj2;
                Continuation continuation = (Continuation) obj3;
                BouncerActorFunction bouncerActorFunction = new BouncerActorFunction((SelectAccountByUidMiddleware) this.dependencies, continuation, 2);
                bouncerActorFunction.action = selectAccountByUidEvent;
                bouncerActorFunction.state = bouncerState;
                return bouncerActorFunction.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Computes the result in one pass without suspending; it needs an instance prepared by invoke,
     * since action and state are null otherwise.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        Middleware dependencies = this.dependencies;
        switch (this.kind) {
            case 0: {
                ReloginEvent reloginEvent = (ReloginEvent) this.action;
                BouncerState2 bouncerState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; on the single run started by invoke
                // the value is Unit.
                ResultKt.throwOnFailure(object);
                Uid uid = reloginEvent.uid;
                AccountsInitMiddleware accountsInitMiddleware = (AccountsInitMiddleware) dependencies;
                // A uid with no stored account gives a null account and a null type, which takes
                // the web relogin path below.
                PassportAccount account = accountsInitMiddleware.getAccountsRetriever().retrieve().findByUidObject(uid);
                PassportAccountType accountType = account != null ? account.getAccountType() : null;
                Object result;
                // Phonish, social and mailish accounts go to the fallback flow; every other type,
                // and a missing account, go to the web relogin.
                if (accountType != PassportAccountType.PHONISH && accountType != PassportAccountType.SOCIAL
                        && accountType != PassportAccountType.MAILISH) {
                    BouncerParameters bouncerParameters = bouncerState.bouncerParameters;
                    if (bouncerParameters != null) {
                        LoginProperties properties = bouncerParameters.loginProperties;
                        // Prefer the account's login, then its display login, then the login hint.
                        String login;
                        if (account == null || (login = account.getUserInfo().getLogin()) == null) {
                            // Example: an account whose user info has no login but whose display
                            // login is set uses the display login; with no account at all the
                            // login hint is used.
                            String displayLogin = account != null ? account.getAccountInfo().getDisplayLogin() : null;
                            login = displayLogin != null ? displayLogin : properties.getLoginHint();
                        }
                        // editable and the sloth login properties, built from the middleware's
                        // properties and these login properties, both go into the ReloginAction,
                        // whose last argument is fixed to true.
                        boolean editable = properties.getReloginProperties().editable;
                        SlothLoginProperties slothLoginProperties = ViewHelpers.createSlothDependencies(accountsInitMiddleware.getProperties(), properties);
                        ReloginAction reloginAction = new ReloginAction(login, reloginEvent.uid, editable, slothLoginProperties, true);
                        Environment environment = CommonUtils.toCoreEnvironment(properties.getFilter().getPrimaryEnvironment());
                        FlagKey flag = Flags.RELOGIN_WEB_AM;
                        // The RELOGIN_WEB_AM flag is read and unboxed on each event, then combined
                        // with the WebAM properties to build the common properties for
                        // SlothParams.
                        boolean flagValue = (Boolean) accountsInitMiddleware.getFlagsRepository().get(flag);
                        PropertyValue commonProperties = ViewHelpers.toCommonProperties(properties.getWebAmProperties(), flagValue);
                        SlothParams slothParams = new SlothParams(reloginAction, environment, commonProperties);
                        result = new StartSloth(slothParams);
                    } else {
                        // Relogin without bouncer parameters yields an error value instead of
                        // throwing.
                        result = new ErrorWithThrowable("ReloginActor", "No bouncer parameters in current state", null);
                    }
                } else {
                    LoginProperties loginProperties = bouncerState.loginProperties;
                    if (loginProperties != null) {
                        // The fallback state gets the event's canGoBack, an empty list and the
                        // looked-up account, with the remaining arguments fixed.
                        FallbackState fallbackState = new FallbackState(loginProperties, reloginEvent.canGoBack, new ArrayList<>(), account, true, null, false);
                        result = new FallbackEvent(fallbackState);
                    } else {
                        result = new ErrorWithThrowable("ReloginActor", "No loginProperties in current state", null);
                    }
                }
                return result;
            }
            case 1: {
                RouteEvent routeEvent = (RouteEvent) this.action;
                BouncerState2 bouncerState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                CurrentAccountMiddleware currentAccountMiddleware = (CurrentAccountMiddleware) dependencies;
                // Route reads its parameters from the event, not from the stored state; the state
                // is consulted only for its challengeState.
                BouncerParameters bouncerParameters = routeEvent.bouncerParameters;
                LoginProperties loginProperties = bouncerParameters.loginProperties;
                List accounts = bouncerParameters.accounts;
                boolean empty = accounts.isEmpty();
                // Challenge states with ordinals 2 and 4 skip the current account check.
                checkChallenge: {
                    if (!empty) {
                        int ordinal = bouncerState.challengeState.ordinal();
                        // Ordinals 0, 1 and 3 fall through to the current account check; any
                        // ordinal other than 0 to 4 throws NoWhenBranchMatchedException.
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal == 2) {
                                break checkChallenge;
                            }
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                break checkChallenge;
                            }
                        }
                        CurrentAccountManager currentAccountManager = currentAccountMiddleware.currentAccountManager;
                        PassportAccount currentAccount = currentAccountManager.getCurrentAccount();
                        PassportUid requestedUid = loginProperties.getUid();
                        // && binds before ||, so this holds when a uid is requested, or when a
                        // current account exists and skipping it is not requested.
                        if (currentAccount != null && !loginProperties.getSkipCurrentAccount() || requestedUid != null) {
                            BouncerParameters parameters = routeEvent.bouncerParameters;
                            // A uid requested in the login properties takes priority over the
                            // current account.
                            if (requestedUid != null) {
                                Uid uid = Helpers.uidToCore(requestedUid);
                                Theme theme = parameters.loginProperties.getTheme();
                                return new ChallengeRequired(parameters, uid, theme, false);
                            }
                            // The current account is read again here; if it is null by now, the
                            // "Current account is missing" error is returned.
                            PassportAccount account = currentAccountManager.getCurrentAccount();
                            Uid uid = account != null ? account.getUid() : null;
                            if (uid != null) {
                                Theme theme = parameters.loginProperties.getTheme();
                                return new ChallengeRequired(parameters, uid, theme, false);
                            }
                            return new ErrorWithThrowable("RouteActor", "Current account is missing", null);
                        }
                    }
                }
                // Reached with an empty account list, with a challenge state that skips the check,
                // or when no challenge was required.
                if (!accounts.isEmpty()) {
                    LoginProperties properties = bouncerParameters.loginProperties;
                    boolean hasSelection = bouncerParameters.selectedAccount != null || properties.getPreselectedAccount() != null;
                    BindPhoneProperties bindPhoneProperties = properties.getBindPhoneProperties();
                    boolean hasBindPhone = bindPhoneProperties != null && bindPhoneProperties.getPhoneNumber() != null;
                    boolean hasTurboAuth = properties.getTurboAuthParams() != null && properties.getTurboAuthParams().getPhoneNumber() != null;
                    boolean hasSocialConfiguration = properties.getSocialConfiguration() != null;
                    // Example: two saved accounts, nothing selected or preselected and none of
                    // forced registration, forced social, bind phone number, turbo auth phone or
                    // social configuration gives ShowRoundabout with both accounts; any one of
                    // these options leads to ShowMansion instead.
                    if (!hasSelection && !properties.getForceRegistration() && !properties.getForceSocial() && !hasBindPhone
                            && !hasTurboAuth && !hasSocialConfiguration) {
                        RoundaboutState roundaboutState = new RoundaboutState(loginProperties, accounts);
                        return new ShowRoundabout(roundaboutState);
                    }
                }
                // Only CommonAccount credentials reach ShowMansion, as their modern accounts;
                // other credential kinds are left out.
                ArrayList arrayList = new ArrayList<>();
                for (BouncerCredentials credentials : (List<BouncerCredentials>) accounts) {
                    if (credentials instanceof CommonAccount) {
                        arrayList.add(((CommonAccount) credentials).getModernAccount());
                    }
                }
                Object result = new ShowMansion(loginProperties, arrayList, bouncerParameters.selectedAccount,
                        bouncerParameters.currentAccount, bouncerParameters.canGoBack, false, null, null);
                return result;
            }
            default: {
                SelectAccountByUidEvent selectAccountByUidEvent = (SelectAccountByUidEvent) this.action;
                BouncerState2 bouncerState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                SelectAccountByUidMiddleware selectAccountByUidMiddleware = (SelectAccountByUidMiddleware) dependencies;
                Object result;
                // Every lookup step runs inside the try, so any failure, including a missing login
                // properties error, becomes the error result built below.
                try {
                    AccountsRepository accountsRepository = selectAccountByUidMiddleware.accountsRetriever.retrieve();
                    Uid uid = selectAccountByUidEvent.uid;
                    // Lookup order: stored account first, then member account links keyed by uid,
                    // then a sign-in screen for that uid.
                    PassportAccount account = accountsRepository.findByUidObject(uid);
                    if (account != null) {
                        result = new AccountSelected(account, LoginAction.EMPTY);
                    } else {
                        // The links are built from the repository just retrieved and indexed by
                        // the event's uid.
                        AccountLink accountLink = (AccountLink) selectAccountByUidMiddleware.memberAccountRepository
                                .getAccountLinks(accountsRepository).get(uid);
                        if (accountLink != null) {
                            result = new MemberAccount(accountLink.uid, accountLink.parentUid, LoginAction.EMPTY);
                        } else {
                            LoginProperties loginProperties = bouncerState.loginProperties;
                            if (loginProperties == null) {
                                // Caught below and reported as an ErrorWithThrowable that names
                                // the uid.
                                throw new IllegalStateException("No login properties specified.");
                            }
                            // The copy carries the uid as a PassportUid; the other arguments and
                            // the bit mask are passed as they stand.
                            LoginProperties properties = LoginProperties.copy(loginProperties, HelpersKt.toPassportUid(uid),
                                    false, null, null, false, 1073741759);
                            // The sign-in screen starts with no accounts and canGoBack set to
                            // true.
                            result = new ShowMansion(properties, new ArrayList<>(), null, null, true, true, null, null);
                        }
                    }
                } catch (TimeoutCancellationException e) {
                    // TimeoutCancellationException extends CancellationException, so it has to be
                    // caught first to be treated as a plain failure rather than rethrown.
                    result = ResultKt.createFailure(e);
                } catch (CancellationException cancellationException) {
                    // Other cancellations are rethrown so coroutine cancellation still propagates
                    // to the caller.
                    throw cancellationException;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // The message appends the uid's string form and a period; the caught exception is
                // kept as the cause.
                if (result instanceof kotlin.Result.Failure) {
                    String message = new StringBuilder("Can not select account with uid ").append(selectAccountByUidEvent.uid).append('.').toString();
                    result = new ErrorWithThrowable("SelectAccountByUidActor", message, ((kotlin.Result.Failure) result).exception);
                }
                return result;
            }
        }
    }
}
