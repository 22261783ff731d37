package lib.uikit.widget.panel.sliding;

import ru.yandex.metro.R;

/** Stand-in for the maker's sliding panel library (not in the tree): its view attributes. */
public final class Styleable {
    public static final int[] SlidingPanel = R.styleable.SlidingPanel;
    public static final int SlidingPanel_ysp_outsideTouchable = R.styleable.SlidingPanel_ysp_outsideTouchable;

    private Styleable() {
    }
}
