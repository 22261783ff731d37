package com.yandex.metrica.ads;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the actions an ad page asks for; the SDK's actions are not here, so none is run. */
final class AdActionParser {
    AdActionParser(JSONObject actions) {
    }

    void perform(Context context, int viewType, AdPlacement placement) {
    }

    void onCollapse() {
    }

    void onExpand() {
    }
}
