// Stand-in for the suggest SDK's CompositeShowCounterManagerFactory (the maker's outside code; not served): the show counters' types (a) that the suggests count
package com.yandex.suggest;

import java.util.HashSet;

public class CompositeShowCounterManagerFactory {
    public final HashSet<Object> a = new HashSet<>();
}
