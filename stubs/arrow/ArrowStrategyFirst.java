// Stand-in for the suggest SDK's ArrowStrategyFirst (the maker's outside code; not served): the arrow on the first row only (kind 0), or on every row but navigations (kind 1)
package arrow;


public class ArrowStrategyFirst implements ArrowStrategy {
    public static ArrowStrategyFirst EXCEPT_NAVIGATION;
    public static ArrowStrategyFirst ONLY_FIRST;

    public final int kind;

    public ArrowStrategyFirst(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean showArrow(int position, String sourceType) {
        return kind == 0 ? position == 0 : !"navigation".equals(sourceType);
    }
}
