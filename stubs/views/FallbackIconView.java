// Stand-in for the suggest SDK's icon view base (the maker's outside code; R8 left it as
// views.FallbackIconView): a frame that holds an icon and a fallback view, named by their ids.
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FallbackIconView extends FrameLayout {
    public int iconId;
    public int fallbackId;

    public FallbackIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
