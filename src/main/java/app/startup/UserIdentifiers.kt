/*
 * Value holder for a uuid and device id pair; two instances are equal only when both strings
 * match.
 */
package app.startup

class UserIdentifiers(
    val uuid: String,
    val deviceId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserIdentifiers) return false
        if (uuid != other.uuid) return false
        if (deviceId != other.deviceId) return false
        return true
    }

    override fun hashCode(): Int{
        // The hash combines both fields with the usual factor 31, so swapping the uuid and the
        // device id usually changes the hash.
        var result = uuid.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserIdentifiers(uuid=$uuid, deviceId=$deviceId)"
    }

    companion object {

        val EMPTY: UserIdentifiers = UserIdentifiers(
            "",
            ""
        )

    }

}
