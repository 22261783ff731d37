// Stand-in for the suggest SDK's suggest factory (the maker's outside code): it names the source
// whose suggests it makes, and makes the text rows of a source type.
package com.yandex.suggest;

import u6.l_2;

public class SuggestFactoryImpl implements SuggestFactory {
    public final String sourceName;

    public SuggestFactoryImpl(String sourceName) {
        this.sourceName = sourceName;
    }

    /** A text row of the type at the position (its weight); the flags (deletable, from server) are not kept. */
    public l_2 a(String text, String type, double position, boolean deletable, boolean fromServer) {
        return new l_2(text, type, position);
    }
}
