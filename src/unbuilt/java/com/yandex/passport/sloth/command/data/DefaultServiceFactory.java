// Out of the build (README, "Files out of the build"): an R8-merged class of
// other libraries' lambdas. 0, 2 and 5 are lazies that hand out the built common/url/UrlHolder's
// serializer, as the kotlinx.serialization plugin writes them for classes with a UrlHolder field. The
// plugin writes them again for the built classes (a second copy). 1, 3, 4 and 6 are the plugin's child
// serializers, built from kotlinx.serialization's internals (nd.*). 8-24
// are the lazy serializers of the certificate-transparency library's log-list models (Log, LogListV2,
// LogType, Operator, State and its five states, TemporalInterval), a library the program does not use
// and the build does not have. 26-28 and the default are kotlinx.serialization json's internal
// singletons (app.json3, od). Only 7 (a new Bundle) and 25 (Boolean.TRUE) might be the library's own,
// but they are too small to say whose they are. Nothing in the project makes any kind of this class, so nothing calls
// them. Splitting out those two one-line kinds is not done.
package com.yandex.passport.sloth.command.data;

import android.os.Bundle;
import com.yandex.passport.common.url.UrlHolder;

import nd.p0_2;

import ru.talnetro.certificatetransparency.internal.loglist.model.v2.Log;
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.LogListV2;
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.LogType;
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.Operator;
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.State;
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.TemporalInterval;
import kotlin.jvm.functions.Function0;

// Supplies the value selected by the index given at construction.
public final class DefaultServiceFactory implements Function0 {
    /**
     * This is fixed at construction, so every invoke on one factory takes the same branch.
     */
    public final int index;

    public DefaultServiceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 3, 4, 6 and 7 build a new object on each call. The other cases hand back
        // existing references.
        Object result;
        switch (this.index) {
            case 0:
                // Indices 0, 2 and 5 all yield the same UrlHolder serializer. Changing one case
                // leaves the others as they are.
                result = UrlHolder.Companion.serializer();
                break;
            case 1:
                result = new nd.d_2(p0_2.a, 0);
                break;
            case 2:
                result = UrlHolder.Companion.serializer();
                break;
            case 3:
                result = new nd.d_2(nd.Q_2.a, 0);
                break;
            case 4:
                result = new nd.d_2(nd.C_2.a, 0);
                break;
            case 5:
                result = UrlHolder.Companion.serializer();
                break;
            case 6:
                // The same serializer is passed for both constructor arguments.
                p0_2 serializer = p0_2.a;
                result = new nd.F_2(serializer, serializer, 1);
                break;
            case 7:
                // A fresh Bundle is made on every call, so callers never share or mutate one
                // instance.
                result = new Bundle();
                break;
            case 8:
                result = Log.a();
                break;
            case 9:
                result = Log.c();
                break;
            case 10:
                result = Log.b();
                break;
            case 11:
                result = Log.d();
                break;
            case 12:
                result = LogListV2.a();
                break;
            case 13:
                result = LogType.a();
                break;
            case 14:
                result = Operator.a();
                break;
            case 15:
                result = Operator.b();
                break;
            case 16:
                result = State.a();
                break;
            case 17:
                result = State.Pending.b();
                break;
            case 18:
                result = State.Qualified.b();
                break;
            case 19:
                result = State.ReadOnly.b();
                break;
            case 20:
                result = State.Rejected.b();
                break;
            case 21:
                result = State.Retired.b();
                break;
            case 22:
                result = State.Usable.b();
                break;
            case 23:
                result = TemporalInterval.a();
                break;
            case 24:
                result = TemporalInterval.b();
                break;
            case 25:
                // This is a constant, so callers get the same Boolean.TRUE every time.
                result = Boolean.TRUE;
                break;
            case 26:
                result = app.json3.G_2.b;
                break;
            case 27:
                result = od.y_2.b;
                break;
            case 28:
                result = od.v_2.b;
                break;
            default:
                // Any index outside 0 to 28, including a negative one, lands here.
                result = app.json3.D_2.b;
                break;
        }
        return result;
    }
}
