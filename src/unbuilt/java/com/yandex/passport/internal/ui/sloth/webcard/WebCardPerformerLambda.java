package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.sloth.performers.webcard.WebCardItem;

/**
 * Wraps each incoming WebCardItem in a WebCardEventAction and emits it through the owner, one
 * action per item.
 */
public final class WebCardPerformerLambda extends xb.i_2 implements Fb.n_2 {
    public Object input;
    public final WebCardEventCollector owner;

    public WebCardPerformerLambda(final WebCardEventCollector owner, final vb.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final vb.d_2 create(final Object obj, final vb.d_2 continuation) {
        final WebCardPerformerLambda lambda = new WebCardPerformerLambda(owner, continuation);
        // The item is held on the new instance because invokeSuspend reads it from input, not from
        // its argument.
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(final Object webCardItem, final Object continuation) {
        final WebCardPerformerLambda lambda = (WebCardPerformerLambda) create((WebCardItem) webCardItem, (vb.d_2) continuation);
        final unsigned.B_2 unit = unsigned.B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final WebCardItem webCardItem = (WebCardItem) this.input;
        wb.a_2 coroutineSingletons = wb.a_2.COROUTINE_SUSPENDED;
        G4.B_2.a0(obj);
        final WebCardEventAction webCardEventAction = new WebCardEventAction(webCardItem);
        owner.emit(webCardEventAction);
        return unsigned.B_2.a;
    }
}
