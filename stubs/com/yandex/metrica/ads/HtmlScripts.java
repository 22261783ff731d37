package com.yandex.metrica.ads;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the scripts an HTML ad page gets; the SDK's scripts are not here, so they are empty. */
final class HtmlScripts {
    static final String HEAD_SCRIPT = "";
    static final String TAIL_SCRIPT = "";
    static final String EXPANDABLE_HEAD_SCRIPT = "";
    static final String EXPANDABLE_TAIL_SCRIPT = "";

    private HtmlScripts() {
    }
}
