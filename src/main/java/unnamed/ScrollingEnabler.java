package unnamed;

import ru.yandex.metro.wayinfo.RouteDescriptionScrollView;

/** Lets the route description turn its scroller's scrolling off and on. */
public final class ScrollingEnabler {
    private final RouteDescriptionScrollView scrollView;

    public ScrollingEnabler(RouteDescriptionScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setScrollEnabled(boolean enabled) {
        RouteDescriptionScrollView.setScrollEnabled(scrollView, enabled);
    }
}
