// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): the typed-address decorator (R8 T5.b): the source it wraps, its types converted by the converter
package T5;


import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.urlwhatyoutype.UrlWhatYouTypeConverter;

import S5.h_2;
import S5.i_2;

public class b_2 implements i_2 {
    public final UrlWhatYouTypeConverter converter;
    public final i_2 source;

    public b_2(UrlWhatYouTypeConverter converter, i_2 source) {
        this.converter = converter;
        this.source = source;
    }

    @Override
    public h_2 a(SuggestProviderInternal provider, String sessionId, y6.d_2 state, A6.d_2 first, A6.d_2 second) {
        return source.a(provider, sessionId, state, first, second);
    }
}
