// Stand-in for the suggest SDK's CompositeSkipStrategy (the maker's outside code; not served): a provider's icon is used for a row unless a strategy skips it
package skip;


import java.util.List;

import i6.f_2;
import i6.i_2;
import u6.b_2;

public class CompositeSkipStrategy implements i_2 {
    public final List<? extends i_2> strategies;

    public CompositeSkipStrategy(List<? extends i_2> strategies) {
        this.strategies = strategies;
    }

    @Override
    public boolean a(f_2 provider, b_2 suggest) {
        for (i_2 strategy : strategies) {
            if (strategy.a(provider, suggest)) {
                return true;
            }
        }
        return false;
    }
}
