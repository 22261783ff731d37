// Stand-in for the suggest SDK's SizeConfig (the maker's outside code; not served): the suggest view's sizes in pixels, shared by its layout manager, adapter and icons
package suggestview;


public class SizeConfig {
    public float density;
    public float scaledDensity;
    public int themeResId;
    public int paddingLeft;
    public int paddingRight;
    public int textSize;
    public int dividerSize;
    public int omniboxPosition;
    public int floatingViewExtraOffset;
}
