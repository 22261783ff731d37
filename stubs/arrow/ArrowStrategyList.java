// Stand-in for the suggest SDK's ArrowStrategyList (the maker's outside code; not served): the arrow where any of the strategies shows it
package arrow;


import java.util.List;

public class ArrowStrategyList implements ArrowStrategy {
    public final List<ArrowStrategy> strategies;

    public ArrowStrategyList(List<ArrowStrategy> strategies) {
        this.strategies = strategies;
    }

    @Override
    public boolean showArrow(int position, String sourceType) {
        for (ArrowStrategy strategy : strategies) {
            if (strategy.showArrow(position, sourceType)) {
                return true;
            }
        }
        return false;
    }
}
