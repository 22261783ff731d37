// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): R8-merged (b2.e): the local history's provider (two histories and a limit) and the request executor factory over the named source builders
package b2;


import com.yandex.suggest.SuggestProviderInternal;

import java.util.HashMap;

import requests.RequestExecution;
import requests.RequestExecutorFactory;
import session.SuggestsSource;

public class e_2 implements RequestExecutorFactory {
    public final h6.a_2 history;
    public final h6.a_2 migratedHistory;
    public final Wa.f_2 limiter;
    public final HashMap<?, ?> sourceBuilders;

    public e_2(h6.a_2 history, h6.a_2 migratedHistory, Wa.f_2 limiter) {
        this.history = history;
        this.migratedHistory = migratedHistory;
        this.limiter = limiter;
        this.sourceBuilders = null;
    }

    public e_2(HashMap<?, ?> sourceBuilders) {
        this.history = null;
        this.migratedHistory = null;
        this.limiter = null;
        this.sourceBuilders = sourceBuilders;
    }

    /** The "default" builder's source for the session. */
    @Override
    public RequestExecution create(Object requestContext) {
        return new RequestExecution((SuggestProviderInternal provider, String sessionId, state.SuggestState state,
                                     provider.ResultHandler first, provider.ResultHandler second) -> {
            T6.a_2 entry = (T6.a_2) sourceBuilders.get("default");
            S5.i_2 builder = entry != null ? entry.builder : new S5.d_2();
            return new SuggestsSource(builder.a(provider, sessionId, state, first, second));
        });
    }
}
