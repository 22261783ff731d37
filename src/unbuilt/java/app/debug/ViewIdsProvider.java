package app.debug;

import Fb.a_2;
import route.ad.overtop.AdPlacement;

public final class ViewIdsProvider implements a_2 {
    public final int mode;
    public final DebugPanelViewHolder owner;

    public ViewIdsProvider(DebugPanelViewHolder debugPanelViewHolder, int i2) {
        this.mode = i2;
        this.owner = debugPanelViewHolder;
    }

    @Override
    public final Object invoke() {
        // Every mode pairs ROUTE and MAIN with views from root; only the looked-up ids differ.
        switch (this.mode) {
            case 0:
                // Lookups run on each invoke; an id missing from root yields null for that
                // placement.
                return sb.A_2.K0(new rb.l_2[]{new rb.l_2(AdPlacement.ROUTE, this.owner.root.findViewById(R.id.debug_route_screen_ads_sdk_block)), new rb.l_2(AdPlacement.MAIN, this.owner.root.findViewById(R.id.debug_main_screen_ads_sdk_block))});
            case 1:
                return sb.A_2.K0(new rb.l_2[]{new rb.l_2(AdPlacement.ROUTE, this.owner.root.findViewById(2131427962)), new rb.l_2(AdPlacement.MAIN, this.owner.root.findViewById(2131427961))});
            case 2:
                return sb.A_2.K0(new rb.l_2[]{new rb.l_2(AdPlacement.ROUTE, this.owner.root.findViewById(2131428165)), new rb.l_2(AdPlacement.MAIN, this.owner.root.findViewById(2131428163))});
            default:
                return sb.A_2.K0(new rb.l_2[]{new rb.l_2(AdPlacement.ROUTE, this.owner.root.findViewById(2131428164)), new rb.l_2(AdPlacement.MAIN, this.owner.root.findViewById(2131428162))});
        }
    }
}
