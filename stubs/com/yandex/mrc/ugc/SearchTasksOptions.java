package com.yandex.mrc.ugc;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's SDK struct (not in the tree): named by its unused bindings; carries no fields. */
public final class SearchTasksOptions implements Serializable {
    @Override
    public void serialize(Archive archive) {
    }
}
