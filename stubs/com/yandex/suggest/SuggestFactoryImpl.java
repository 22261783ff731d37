// Stand-in for the suggest SDK's suggest factory (the maker's outside code): it names the source
// whose suggests it makes.
package com.yandex.suggest;

public class SuggestFactoryImpl implements SuggestFactory {
    public final String sourceName;

    public SuggestFactoryImpl(String sourceName) {
        this.sourceName = sourceName;
    }
}
