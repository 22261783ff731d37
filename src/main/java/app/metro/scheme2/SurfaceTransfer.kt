/*
 * Adds transfer metadata to a surface object and exposes its id, built once on first read.
 */
package app.metro.scheme2

import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectTransferMetadata

class SurfaceTransfer(native: SurfaceObject, val metadata: SurfaceObjectTransferMetadata) : SurfaceObjectBase(native) {
    val transferId: TransferId by lazy { TransferId(metadata.id) }
}
