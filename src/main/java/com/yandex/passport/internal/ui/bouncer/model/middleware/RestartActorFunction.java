/*
 * Restarts the bouncer from its current state as a suspend lambda: invoke copies the owner into a
 * fresh instance holding the given BouncerState2 and runs invokeSuspend at once, which never
 * suspends. With bouncer parameters and an account list present it returns ShowRoundabout for a
 * non-empty list or ShowMansion for an empty one. Otherwise it asks for accounts to be loaded
 * again through LoadAccountsEvent, or returns an ErrorWithThrowable when the state has no login
 * properties either.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable;
import com.yandex.passport.internal.ui.bouncer.model.LoadAccountsEvent;
import com.yandex.passport.internal.ui.bouncer.model.RestartEvent;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState;
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion;
import com.yandex.passport.internal.ui.bouncer.model.ShowRoundabout;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class RestartActorFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final RestartMiddleware owner;
    public BouncerState2 state;

    public RestartActorFunction(RestartMiddleware restartMiddleware, Continuation continuation) {
        super(3, continuation);
        this.owner = restartMiddleware;
    }

    /**
     * The restart event is cast but not kept; only the state decides the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RestartEvent restartEvent = (RestartEvent) obj;
        BouncerState2 bouncerState = (BouncerState2) obj2;
        Continuation continuation = (Continuation) obj3;
        RestartActorFunction restartActorFunction = new RestartActorFunction(this.owner, continuation);
        restartActorFunction.state = bouncerState;
        return restartActorFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        BouncerState2 bouncerState = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        this.owner.getClass();
        BouncerParameters bouncerParameters = bouncerState.bouncerParameters;
        if (bouncerParameters != null) {
            List accounts = bouncerParameters.accounts;
            if (accounts != null) {
                boolean empty = accounts.isEmpty();
                BouncerParameters parameters = bouncerState.bouncerParameters;
                // Any saved account means the account list is shown.
                if (!empty) {
                    return new ShowRoundabout(new RoundaboutState(parameters.loginProperties, accounts));
                }
                // Since accounts is empty on this path, the filtered list given to ShowMansion is
                // empty as well, and no account is selected.
                LoginProperties properties = parameters.loginProperties;
                ArrayList arrayList = new ArrayList<>();
                for (BouncerCredentials credentials : (List<BouncerCredentials>) accounts) {
                    if (credentials instanceof CommonAccount) {
                        arrayList.add(((CommonAccount) credentials).getModernAccount());
                    }
                }
                return new ShowMansion(properties, arrayList, null, parameters.currentAccount, parameters.canGoBack, false,
                        null, null);
            }
        }
        // Reached when the bouncer parameters or their account list are null; the state's own
        // login properties then restart account loading.
        LoginProperties loginProperties = bouncerState.loginProperties;
        return loginProperties != null ? new LoadAccountsEvent(loginProperties)
                : new ErrorWithThrowable("RestartActor", "No bouncer parameters in current state", null);
    }
}
