// Stand-in for the suggest SDK's ArrowStrategyNamed (the maker's outside code; not served): the arrow on rows of the named sources
package arrow;


import java.util.Set;

public class ArrowStrategyNamed implements ArrowStrategy {
    public static ArrowStrategyNamed ENTITY_SEARCH_AND_SPECIAL_DIRECTS;

    public final Set<String> names;

    public ArrowStrategyNamed(Set<String> names) {
        this.names = names;
    }

    @Override
    public boolean showArrow(int position, String sourceType) {
        return names.contains(sourceType);
    }
}
