package com.yandex.mrc;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's SDK struct (not in the tree): named by its unused bindings; carries no fields. */
public final class AssignmentRawData implements Serializable {
    @Override
    public void serialize(Archive archive) {
    }
}
