/*
 * Variant holding either station metadata or transfer metadata. Each of the two factories sets
 * exactly one field and leaves the other null. The getters return the raw fields, so a caller
 * tells the variants apart by which getter returns non-null. An instance from the implicit
 * no-argument constructor starts with both fields null.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SurfaceObjectSchemeMetadataImpl implements Serializable {

    public @Nullable SurfaceObjectStationMetadata getStationMetadata() {
        return stationMetadata;
    }

    public @Nullable SurfaceObjectTransferMetadata getTransferMetadata() {
        return transferMetadata;
    }

    /**
     * Rejects null at runtime, not only through the annotation, since a null here would give a
     * value with neither field set.
     */
    public static SurfaceObjectSchemeMetadataImpl fromStationMetadata(@NonNull SurfaceObjectStationMetadata stationMetadata) {
        if (stationMetadata == null) {
            throw new IllegalArgumentException("Variant value \"stationMetadata\" cannot be null");
        }
        SurfaceObjectSchemeMetadataImpl result = new SurfaceObjectSchemeMetadataImpl();
        result.stationMetadata = stationMetadata;
        return result;
    }

    /**
     * Same check as the station factory, for the transfer variant.
     */
    public static SurfaceObjectSchemeMetadataImpl fromTransferMetadata(@NonNull SurfaceObjectTransferMetadata transferMetadata) {
        if (transferMetadata == null) {
            throw new IllegalArgumentException("Variant value \"transferMetadata\" cannot be null");
        }
        SurfaceObjectSchemeMetadataImpl result = new SurfaceObjectSchemeMetadataImpl();
        result.transferMetadata = transferMetadata;
        return result;
    }

    @Override
    public void serialize(Archive archive) {
        // The same two statements serve both reading and writing, so the order, station then
        // transfer, fixes the archive layout on both sides; a field left null is carried as null.
        stationMetadata = archive.add(stationMetadata, true, SurfaceObjectStationMetadata.class);
        transferMetadata = archive.add(transferMetadata, true, SurfaceObjectTransferMetadata.class);
    }

    private @Nullable SurfaceObjectStationMetadata stationMetadata;

    private @Nullable SurfaceObjectTransferMetadata transferMetadata;
}
