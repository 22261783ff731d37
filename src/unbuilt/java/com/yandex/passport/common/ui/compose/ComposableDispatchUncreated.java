// The kinds of com.yandex.passport.common.ui.compose.ComposableDispatch whose composables no built
// file holds (kind 9, the roundabout's Compose screen, is in the class): a composable of R8's
// android.support.v4.media.session.a_2 (a text and a callback; which one is in no file) and the web
// card's layout (WebCardScreenKt.layoutContent, in no file). R8 merged them; this stays out of the
// build (README, "Files out of the build"); the last branch was the fall-through one.
package com.yandex.passport.common.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O.d_2;
import O.p_2;

import kotlin.Unit;

import com.yandex.passport.internal.ui.sloth.webcard.WebCardLayoutSpec;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardScreenKt;

public final class ComposableDispatchUncreated implements Function2 {
    public final int kind;
    public final int changed;
    public final Object arg0;
    public final Object arg1;

    public ComposableDispatchUncreated(int changed, int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        p_2 composer = (p_2) o;
        Integer flags = (Integer) o1;
        switch (kind) {
            case 11:
                {
                    flags.intValue();
                    int changedBits = d_2.T(this.changed | 1);
                    android.support.v4.media.session.a_2.b((String) this.arg0, (Function1) this.arg1, composer, changedBits);
                    return Unit.INSTANCE;
                }
            // Any kind not listed above, including negatives and 13 or more, lands here and
            // renders the web card layout.
            default:
                {
                    flags.getClass();
                    int changedBits = d_2.T(this.changed | 1);
                    // arg1 is the item creator and arg0 the layout spec, the reverse of the call's
                    // argument order.
                    W.a_2 itemCreator = (W.a_2) this.arg1;
                    WebCardScreenKt.layoutContent((WebCardLayoutSpec) this.arg0, itemCreator, composer, changedBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
