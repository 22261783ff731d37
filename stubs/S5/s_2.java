// Stand-in for the suggest SDK's s_2 (the maker's outside code; not served): the local history source (R8 S5.s): the user's queries and the migrated ones that start with the text, newest first
package S5;


import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;

import java.util.ArrayList;
import java.util.List;

import g6.c_2;
import u6.b_2;
import u6.e_2;
import u6.f_2;

public class s_2 implements i_2 {
    public final c_2 settings;
    public final u_2 options;

    public s_2(c_2 settings, u_2 options) {
        this.settings = settings;
        this.options = options;
    }

    @Override
    public h_2 a(final SuggestProviderInternal provider, String sessionId, final y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        return new h_2() {
            @Override
            public k_2 e(int suggestsLimit, String query) {
                List<String> texts = new ArrayList<>(provider.getHistoryManager(state.c).getQueries());
                if (settings.f != null) {
                    for (String text : settings.f.history()) {
                        if (!texts.contains(text)) {
                            texts.add(text);
                        }
                    }
                }
                SuggestsContainer result = SuggestsContainer.a(getType());
                int limit = Math.min(suggestsLimit, settings.b > 0 ? settings.b : suggestsLimit);
                String prefix = query == null ? "" : query.trim().toLowerCase();
                for (String text : texts) {
                    if (result.a.size() >= limit) {
                        break;
                    }
                    if (text.toLowerCase().startsWith(prefix)) {
                        result.a.add(new b_2(text, "history", result.a.size()));
                    }
                }
                return new k_2(result, null);
            }

            @Override
            public void d(f_2 listener) {
            }

            @Override
            public void b(e_2 callback) {
            }

            @Override
            public String getType() {
                return "history";
            }

            @Override
            public void a() {
            }
        };
    }
}
