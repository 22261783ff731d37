// Stand-in for the suggest SDK's SuggestFontProvider (the maker's outside code; not served): the rows' fonts; the default (a) is the platform's
package com.yandex.suggest;

public class SuggestFontProvider {
    public static final SuggestFontProvider a = new SuggestFontProvider();
}
