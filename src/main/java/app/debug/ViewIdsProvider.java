/*
 * Builds a fresh map on each invoke, from the ROUTE and MAIN ad placements to views found under
 * the holder's root. The pair of views is chosen by the mode given at construction.
 */
package app.debug;

import kotlin.jvm.functions.Function0;
import route.ad.overtop.AdPlacement;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import ru.yandex.metro.R;

public final class ViewIdsProvider implements Function0 {
    public final int mode;
    public final DebugPanelViewHolder owner;

    public ViewIdsProvider(DebugPanelViewHolder debugPanelViewHolder, int i2) {
        this.mode = i2;
        this.owner = debugPanelViewHolder;
    }

    @Override
    public final Object invoke() {
        // Mode 0 uses named resource ids, modes 1 and 2 use literal ids, and every other mode
        // takes the default branch; a view that findViewById does not find is stored as a null
        // value.
        switch (this.mode) {
            case 0:
                return MapsKt.mapOf(new Pair[]{new Pair(AdPlacement.ROUTE, this.owner.root.findViewById(R.id.debug_route_screen_ads_sdk_block)), new Pair(AdPlacement.MAIN, this.owner.root.findViewById(R.id.debug_main_screen_ads_sdk_block))});
            case 1:
                return MapsKt.mapOf(new Pair[]{new Pair(AdPlacement.ROUTE, this.owner.root.findViewById(2131427962)), new Pair(AdPlacement.MAIN, this.owner.root.findViewById(2131427961))});
            case 2:
                return MapsKt.mapOf(new Pair[]{new Pair(AdPlacement.ROUTE, this.owner.root.findViewById(2131428165)), new Pair(AdPlacement.MAIN, this.owner.root.findViewById(2131428163))});
            default:
                return MapsKt.mapOf(new Pair[]{new Pair(AdPlacement.ROUTE, this.owner.root.findViewById(2131428164)), new Pair(AdPlacement.MAIN, this.owner.root.findViewById(2131428162))});
        }
    }
}
