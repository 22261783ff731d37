package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.sloth.SlothActivityHandler;

/**
 * Same shape as SlothUiLaunchCoroutine, but it pairs the network status flow with a RouteItem for
 * presenter.
 */
public final class NetworkStatusCoroutine extends xb.i_2 implements Fb.n_2 {
    public Object scope;
    public final SlothUiComponent owner;
    public final SlothEventSink presenter;

    public NetworkStatusCoroutine(SlothUiComponent slothUiComponent, SlothEventSink slothEventSink, vb.d_2 continuation) {
        super(2, continuation);
        this.owner = slothUiComponent;
        this.presenter = slothEventSink;
    }

    @Override
    public final vb.d_2 create(Object obj, vb.d_2 continuation) {
        NetworkStatusCoroutine networkStatusCoroutine = new NetworkStatusCoroutine(this.owner, this.presenter, continuation);
        // The scope is set on the copy, which is the instance that invokeSuspend later reads it
        // from.
        networkStatusCoroutine.scope = obj;
        return networkStatusCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NetworkStatusCoroutine networkStatusCoroutine = (NetworkStatusCoroutine) create((Yc.z_2) p1, (vb.d_2) p2);
        unsigned.B_2 unit = unsigned.B_2.a;
        networkStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G4.B_2.a0(obj);
        // Only a SlothActivityHandler works here; any other SlothNetworkStatus fails the cast two
        // lines below.
        SlothNetworkStatus slothNetworkStatus = this.owner.dependencies.getSlothNetworkStatus();
        a.a_2.f(slothNetworkStatus);
        SlothActivityHandler slothActivityHandler = (SlothActivityHandler) slothNetworkStatus;
        bd.q_2.m(new C7.B_2(slothActivityHandler.statusFlow, new RouteItem(this.presenter, null), 4), (Yc.z_2) this.scope);
        return unsigned.B_2.a;
    }
}
