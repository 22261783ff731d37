// Stand-in for the suggest SDK's SourceExecutor (the maker's outside code; not served): what makes a session's suggests source
package requests;


import com.yandex.suggest.SuggestProviderInternal;

import provider.ResultHandler;
import session.SuggestsSource;
import state.SuggestState;

public interface SourceExecutor {
    SuggestsSource execute(SuggestProviderInternal provider, String sessionId, SuggestState state,
                           ResultHandler first, ResultHandler second);
}
