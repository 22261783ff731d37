// Stand-in for the suggest SDK's BackgroundView (the maker's outside code; not served): the suggest view's background under the list (type 0 plain: its colour)
package suggestview;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    public int backgroundType;
    public int bkgColor;
    public boolean reverse;

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The drawable of the type; -1: none, the colour is used. */
    public int resolveBackgroundResource() {
        return -1;
    }
}
