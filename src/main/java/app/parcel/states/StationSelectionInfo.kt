/*
 * A value pairing a station id with a label kind, with equality and hashing over both fields;
 * unlike the neighbouring state classes it is not Parcelable.
 */
package app.parcel.states

import app.metro.scheme2.ServiceStationId

public class StationSelectionInfo public constructor(
    public val id: ServiceStationId,
    public val label: LabelKind,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StationSelectionInfo) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The same 31-based combination as in Station: an id hash of 3 and a label hash of 4 give
        // 31 * 3 + 4 = 97.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String =
        "StationSelectionInfo(id=$id, label=$label)"
}
