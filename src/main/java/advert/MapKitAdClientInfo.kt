/*
 * Carries four optional client strings for an ad. It sends them through a Parcel as plain strings
 * in the order tin, name, id, token, and CREATOR reads them back unchanged, nulls included.
 * Equality and hashing use all four fields.
 */
package advert

import android.os.Parcel
import android.os.Parcelable

import app.metro.scheme2.ParcelCreator

class MapKitAdClientInfo(
    val tin: String?,
    val name: String?,
    val id: String?,
    val token: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * No presence flags are needed, because writeString and readString carry null themselves. The
     * order must match CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(tin)
        writeString(name)
        writeString(id)
        writeString(token)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapKitAdClientInfo) return false

        if (tin != other.tin) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // An absent field adds 0, so an object with all four fields null hashes to 0.
        var result = tin?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MapKitAdClientInfo(" +
            "tin=$tin, " +
            "name=$name, " +
            "id=$id, " +
            "token=$token" +
            ")"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { parcel ->
            parcel.run {
                MapKitAdClientInfo(
                    tin = readString(),
                    name = readString(),
                    id = readString(),
                    token = readString(),
                )
            }
        }
    }
}
