// Stand-in for the suggest SDK's SizeState (the maker's outside code; not served): the suggest view's sizes without density, as saved
package suggestview;


public class SizeState {
    public final float textSize;
    public final float paddingLeft;
    public final float paddingRight;
    public final float dividerSize;
    public final float floatingViewExtraOffset;
    public final int omniboxPosition;
    public final int themeResId;

    public SizeState(float textSize, float paddingLeft, float paddingRight, float dividerSize,
                     float floatingViewExtraOffset, int omniboxPosition, int themeResId) {
        this.textSize = textSize;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.dividerSize = dividerSize;
        this.floatingViewExtraOffset = floatingViewExtraOffset;
        this.omniboxPosition = omniboxPosition;
        this.themeResId = themeResId;
    }
}
