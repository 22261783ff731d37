package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's map SDK struct (not in the tree): named by its unused bindings; carries no fields. */
public final class RailwayOptions implements Serializable {
    @Override
    public void serialize(Archive archive) {
    }
}
