/*
 * One-shot layout listener that runs after the route list is laid out. It may pin the sheet's
 * expanded offset to the measured height of the selected route, then turns bottom gesture insets
 * back on. It unregisters itself before doing anything else, so each registration runs at most
 * once.
 */
package app.card;

import android.view.View;
import android.view.ViewTreeObserver;
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior;
import kotlin.jvm.functions.Function1;
import ui.helpers.ViewHelpers;

public final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RouteCardView holder;
    public final boolean expanded;
    public final RoutesListResult state;

    public CardLayoutListener(RouteCardView cardView, boolean expanded, RoutesListResult liveResult) {
        this.holder = cardView;
        this.expanded = expanded;
        this.state = liveResult;
    }

    @Override
    public final void onGlobalLayout() {
        RouteCardView holder = this.holder;

        // Removing the listener before any work keeps later layout passes from measuring again and
        // resetting the offset.
        holder.getList().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ThreePhasedCardBehavior behavior = (ThreePhasedCardBehavior) holder.getSheetCallback().getSheetParams().getBehavior();
        // The offset changes only when the behavior reports state 6 and the card was built
        // expanded; otherwise only the inset flag below changes.
        if (behavior != null && behavior.state == 6 && expanded) {
            View view = ViewHelpers.INSTANCE.findChildView(holder.getList(), (Function1) new ItemPositionMatcher(holder, this.state, 1));
            if (view != null) {
                // If the child view is missing or the height is null, the current offset stays as
                // it is.
                Number number = BadgeLayoutSetup.measureSelectedRouteHeight(view);
                if (number != null) {
                    behavior.setExpandedOffset(number.intValue());
                }
            }
        }
        if (behavior != null) {
            behavior.setGestureInsetBottomIgnored(false);
        }
    }
}
