// Stand-in for the suggest SDK's g (the maker's outside code; not served): the trend source's builder (R8 Q5.g): the trends come from the suggest server, which is not here, so it gives none
package Q5;


import android.content.Context;

import com.yandex.suggest.SuggestProviderInternal;

import S5.h_2;
import S5.i_2;

public class g implements i_2 {
    public final Q2.C clock;
    public final e_2 appState;
    public final Context context;

    public g(Q2.C clock, e_2 appState, Context context) {
        this.clock = clock;
        this.appState = appState;
        this.context = context;
    }

    @Override
    public h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        return new S5.d_2().a(provider, sessionId, state, first, second);
    }
}
