// Stand-in for the suggest SDK's m_2 (the maker's outside code; not served): the request timer's decorator (R8 S5.m): the source it wraps, asked at once
package S5;


import com.yandex.suggest.SuggestProviderInternal;

public class m_2 implements i_2 {
    public final i_2 source;

    public m_2(i_2 source) {
        this.source = source;
    }

    @Override
    public h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        return source.a(provider, sessionId, state, first, second);
    }
}
