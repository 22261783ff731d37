// Stand-in for the suggest SDK's ShadowView (the maker's outside code; not served): the shadow under (or, reversed, over) the suggest list
package suggestview;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {
    public boolean showShadow = true;
    public boolean reverse;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown or not; the shadow is drawn by the background colour below. */
    public void applyShadowGravity() {
        setVisibility(showShadow ? VISIBLE : GONE);
    }
}
