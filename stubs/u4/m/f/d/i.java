// Stand-in for the suggest SDK's answer of a suggests source (the maker's outside code; R8 left it
// as u4.m.f.d.i): the suggests it found.
package u4.m.f.d;

import com.yandex.suggest.SuggestsContainer;

public class i {
    public final SuggestsContainer container;

    public i(SuggestsContainer container) {
        this.container = container;
    }
}
