/*
 * Runs as a Kotlin suspend lambda in a given coroutine scope. It reads the network status from the
 * owner's dependencies, casts it to SlothActivityHandler and starts collecting its status flow in
 * that scope, routing each item through a RouteItem bound to the presenter's event sink. create
 * copies the captured owner and presenter into a fresh instance tied to the new scope and
 * continuation, and invoke builds that copy and runs its body once.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.sloth.SlothActivityHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it back to CoroutineScope, so it must hold one.
     */
    public Object scope;
    public final SlothUiComponent owner;
    public final SlothEventSink presenter;

    public NetworkStatusCoroutine(SlothUiComponent slothUiComponent, SlothEventSink slothEventSink, Continuation continuation) {
        super(2, continuation);
        this.owner = slothUiComponent;
        this.presenter = slothEventSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NetworkStatusCoroutine networkStatusCoroutine = new NetworkStatusCoroutine(this.owner, this.presenter, continuation);
        networkStatusCoroutine.scope = obj;
        return networkStatusCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NetworkStatusCoroutine networkStatusCoroutine = (NetworkStatusCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        networkStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any collection starts.
        ResultKt.throwOnFailure(obj);
        SlothNetworkStatus slothNetworkStatus = this.owner.dependencies.getSlothNetworkStatus();
        // Throws if the dependency returned null; the next cast also fails unless the status
        // object is a SlothActivityHandler.
        kotlin.jvm.internal.Intrinsics.checkNotNull(slothNetworkStatus);
        SlothActivityHandler slothActivityHandler = (SlothActivityHandler) slothNetworkStatus;
        // launchIn starts the collection as a job in the scope and returns without waiting, so
        // this body ends at once while collection goes on inside that scope.
        kotlinx.coroutines.flow.FlowKt.launchIn(new flows.SlothFlowCollector(slothActivityHandler.statusFlow, new RouteItem(this.presenter, null), 4), (CoroutineScope) this.scope);
        return Unit.INSTANCE;
    }
}
