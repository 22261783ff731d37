/*
 * Runs as a suspend lambda that starts collecting the model's event flow in a coroutine scope.
 * Each event goes to a ServiceSession built from the captured tree flow, debug delegate, wish
 * forwarder, model and result launcher. create binds a copy of these captured values to a new
 * scope and continuation, and invoke builds that copy and runs its body once. The body only
 * launches the collection and returns Unit, so the caller never waits for events.
 */
package com.yandex.passport.sloth.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate;

public final class SlothUiLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create. It must hold a CoroutineScope, because invokeSuspend casts it to one.
     */
    public Object scope;
    public final SlothDebugInformationDelegate debugState;
    public final androidx.activity.result.ActivityResultLauncher dispatcher;
    public final SlothEventSink model;
    public final Flow tree;
    public final WishForwarder wishForwarder;

    public SlothUiLaunchCoroutine(Flow tree, SlothDebugInformationDelegate debugger, WishForwarder wishForwarder, SlothEventSink model, androidx.activity.result.ActivityResultLauncher dispatcher, Continuation retent) {
        super(2, retent);
        this.model = model;
        this.tree = tree;
        this.debugState = debugger;
        this.dispatcher = dispatcher;
        this.wishForwarder = wishForwarder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WishForwarder wishForwarder = this.wishForwarder;
        // Each call builds a new instance, so one prototype can be started in several scopes
        // without them sharing the scope field.
        SlothUiLaunchCoroutine slothUiLaunchCoroutine = new SlothUiLaunchCoroutine(this.tree, this.debugState, wishForwarder, this.model, this.dispatcher, continuation);
        slothUiLaunchCoroutine.scope = obj;
        return slothUiLaunchCoroutine;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // These casts fail unless p1 is a CoroutineScope and p2 a Continuation.
        SlothUiLaunchCoroutine slothUiLaunchCoroutine = (SlothUiLaunchCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        slothUiLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any collection is started.
        ResultKt.throwOnFailure(obj);
        // The collection runs as a job in the scope and lives as long as that scope does. This
        // method returns Unit straight away without waiting for it.
        kotlinx.coroutines.flow.FlowKt.launchIn(new flows.SlothFlowCollector(this.model.events, new ServiceSession(this.tree, this.debugState, this.wishForwarder, this.model, this.dispatcher, null), 4), (CoroutineScope) this.scope);
        return Unit.INSTANCE;
    }
}
