package app.parcel.creators

/** A sign-in request made of the option parcels, as the merged creator reads it (kind 22). */
data class ComplexParams(
    val boolParams: BoolParams?,
    val listParams: ListParams?,
    val stringParams: String?,
    val eventEnabled: Boolean,
    val eventId: Int,
    val byteParams: ByteParams?,
    val flagParams: FlagParams?,
    val isBoolParamsEnabled: Boolean,
)
