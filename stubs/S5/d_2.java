// Stand-in for the suggest SDK's d_2 (the maker's outside code; not served): the default source builder (R8 S5.d): a source with no suggests
package S5;


import com.yandex.suggest.SuggestProviderInternal;

import u6.e_2;
import u6.f_2;

public class d_2 implements i_2 {
    @Override
    public h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        return new h_2() {
            @Override
            public k_2 e(int suggestsLimit, String query) {
                return k_2.a("default");
            }

            @Override
            public void d(f_2 listener) {
            }

            @Override
            public void b(e_2 callback) {
            }

            @Override
            public String getType() {
                return "default";
            }

            @Override
            public void a() {
            }
        };
    }
}
