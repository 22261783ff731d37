/*
 * Handles clicks that reset one placement's debug text field to its default value. The holder's
 * maps from AdPlacement to TextView pick the view, and AccountSpec supplies the default text.
 */
package app.debug;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import metro.surface.AccountSpec;
import route.ad.overtop.AdPlacement;

public final class PriceTextClickListener implements View.OnClickListener {
    public final int mode;
    public final DebugPanelViewHolder owner;
    public final AdPlacement route;

    public PriceTextClickListener(DebugPanelViewHolder debugPanelViewHolder, AdPlacement adPlacement, int i2) {
        this.mode = i2;
        this.owner = debugPanelViewHolder;
        this.route = adPlacement;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 puts the placement's default ads SDK block id back in its text; any other mode its
        // default advert page id.
        switch (this.mode) {
            case 0: {
                // The map is used raw and each value is cast to TextView, so its values must be
                // TextViews or null.
                Map views = (Map) this.owner.getAdsSdkBlockViews();
                TextView textView = (TextView) views.get(this.route);
                // If the map has no view for this placement, the click changes nothing.
                if (textView != null) {
                    textView.setText(AccountSpec.sdkBlockId(this.route));
                }
                return;
            }
            default: {
                Map views = (Map) this.owner.getMapkitAdvertPageIdViews();
                TextView textView = (TextView) views.get(this.route);
                if (textView != null) {
                    textView.setText(AccountSpec.advertPageId(this.route));
                }
                return;
            }
        }
    }
}
