// Stand-in for the suggest SDK's SimpleDefaultSuggestProvider (the maker's outside code; not served): the default suggest over the address converter
package com.yandex.suggest;

public class SimpleDefaultSuggestProvider {
    public final SimpleUrlConverter urlConverter;

    public SimpleDefaultSuggestProvider(SimpleUrlConverter urlConverter) {
        this.urlConverter = urlConverter;
    }
}
