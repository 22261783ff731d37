package app.debug;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import app.ads.AdPlacementTexts;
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
        // Mode 0 refreshes the ads SDK block text; any other mode refreshes the advert page id
        // text.
        switch (this.mode) {
            case 0: {
                // The map is fetched on every click, so its current value is used.
                Map views = (Map) this.owner.adsSdkBlockViews.getValue();
                TextView textView = (TextView) views.get(this.route);
                // Placements without a view in the map are skipped.
                if (textView != null) {
                    textView.setText(AdPlacementTexts.adsSdkBlockText(this.route));
                }
                return;
            }
            default: {
                Map views = (Map) this.owner.mapkitAdvertPageIdViews.getValue();
                TextView textView = (TextView) views.get(this.route);
                if (textView != null) {
                    textView.setText(AdPlacementTexts.advertPageIdText(this.route));
                }
                return;
            }
        }
    }
}
