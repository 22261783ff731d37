// Stand-in for the suggest SDK's i_2 (the maker's outside code; not served): suggests source builder (R8 S5.i): a source for a provider, session and state
package S5;


import com.yandex.suggest.SuggestProviderInternal;

import A6.d_2;

public interface i_2 {
    h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, d_2 firstCallbacks, d_2 secondCallbacks);
}
