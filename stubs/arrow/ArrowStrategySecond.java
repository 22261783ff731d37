// Stand-in for the suggest SDK's ArrowStrategySecond (the maker's outside code; not served): the arrow on rows after the first: all but navigations (0), all (1), all but history (2)
package arrow;


public class ArrowStrategySecond implements ArrowStrategy {
    public static ArrowStrategySecond NOT_HISTORY;
    public static ArrowStrategySecond EXCEPT_NAVIGATION;

    public final int kind;

    public ArrowStrategySecond(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean showArrow(int position, String sourceType) {
        if (position == 0) {
            return false;
        }
        switch (kind) {
            case 0:
                return !"navigation".equals(sourceType);
            case 2:
                return !"history".equals(sourceType);
            default:
                return true;
        }
    }
}
