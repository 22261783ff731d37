package com.yandex.passport.sloth.ui;

/**
 * Coroutine body that pairs model.events with a ServiceSession, using the scope handed to create.
 */
public final class SlothUiLaunchCoroutine extends xb.i_2 implements Fb.n_2 {
    public Object scope;
    public final SlothDebugState debugState;
    public final e.i_2 dispatcher;
    public final SlothEventSink model;
    public final bd.K_2 tree;
    public final WishForwarder wishForwarder;

    public SlothUiLaunchCoroutine(bd.K_2 tree, SlothDebugState debugger, WishForwarder wishForwarder, SlothEventSink model, e.i_2 dispatcher, vb.d_2 retent) {
        super(2, retent);
        this.model = model;
        this.tree = tree;
        this.debugState = debugger;
        this.dispatcher = dispatcher;
        this.wishForwarder = wishForwarder;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        WishForwarder wishForwarder = this.wishForwarder;
        SlothUiLaunchCoroutine slothUiLaunchCoroutine = new SlothUiLaunchCoroutine(this.tree, this.debugState, wishForwarder, this.model, this.dispatcher, continuation);
        // The scope is stored on the new instance only; the instance that create is called on
        // keeps its own scope.
        slothUiLaunchCoroutine.scope = obj;
        return slothUiLaunchCoroutine;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // These casts fail unless p1 is a Yc.z_2 and p2 a vb.d_2.
        SlothUiLaunchCoroutine slothUiLaunchCoroutine = (SlothUiLaunchCoroutine) create((Yc.z_2) p1, (vb.d_2) p2);
        unsigned.B_2 unit = unsigned.B_2.a;
        // The body runs directly on the new instance, and unit is returned whatever the body
        // produces.
        slothUiLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G4.B_2.a0(obj);
        // A new ServiceSession is built on each run, using the fields copied over in create.
        bd.q_2.m(new C7.B_2(this.model.events, new ServiceSession(this.tree, this.debugState, this.wishForwarder, this.model, this.dispatcher, null), 4), (Yc.z_2) this.scope);
        return unsigned.B_2.a;
    }
}
