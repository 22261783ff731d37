// Stand-in for the suggest SDK's g (the maker's outside code; not served): the composite source builder (R8 S5.g): the sources of a, then those of b, their suggests in that order
package S5;


import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;

import java.util.ArrayList;
import java.util.List;

import u6.e_2;
import u6.f_2;

public class g implements i_2 {
    public ArrayList<i_2> a;
    public ArrayList<i_2> b;

    @Override
    public h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        final List<h_2> sources = new ArrayList<>();
        for (List<i_2> builders : new List[] {a, b}) {
            if (builders != null) {
                for (i_2 builder : builders) {
                    sources.add(builder.a(provider, sessionId, state, first, second));
                }
            }
        }
        return new h_2() {
            @Override
            public k_2 e(int suggestsLimit, String query) {
                SuggestsContainer result = SuggestsContainer.a(getType());
                for (h_2 source : sources) {
                    k_2 answer = source.e(suggestsLimit - result.a.size(), query);
                    if (answer.container != null) {
                        result.a.addAll(answer.container.a);
                    }
                }
                return new k_2(result, null);
            }

            @Override
            public void d(f_2 listener) {
                for (h_2 source : sources) {
                    source.d(listener);
                }
            }

            @Override
            public void b(e_2 callback) {
                for (h_2 source : sources) {
                    source.b(callback);
                }
            }

            @Override
            public String getType() {
                return "composite";
            }

            @Override
            public void a() {
                for (h_2 source : sources) {
                    source.a();
                }
            }
        };
    }
}
