/*
 * Computes one billboard field on demand, picked by the index fixed at construction. BillboardInfo
 * passes each supplier to lazy, so invoke runs on first access and the result is cached. Values
 * come from the owner's parameters map or from its metadata actions, disclaimers, creatives and
 * properties. Numeric parameters are parsed from strings, and a failed parse is logged and gives
 * null, as does any missing source.
 */
package billboard

import advert.AuditPixelData
import advert.PictureId
import app.parcel.reader.Utils
import app.scheme.stationselection.ActionMapper
import app.log.Logger2

/**
 * The index selects the branch in invoke: 0 to 14 each have their own branch, and any other value
 * reads the description parameter.
 */
class BillboardFieldSupplier(val owner: BillboardInfo, val index: Int) : () -> Any? {
    operator override fun invoke(): Any? {
        var value: Any? = null

        when (index) {
            0 -> {
                // A present styleBanner string is wrapped in a PictureId, and an absent key gives
                // null without building one.
                value = owner.parameters["styleBanner"]?.let(::PictureId)
            }
            1 -> {
                // Indices 1 to 3 share getActionProperty, so only the first matching action and
                // property count.
                value = BillboardInfo.getActionProperty(owner.metadata, "OpenSite", "url")
            }
            2 -> {
                value = BillboardInfo.getActionProperty(owner.metadata, "OpenSite", "title")
            }
            3 -> {
                value = BillboardInfo.getActionProperty(owner.metadata, "Call", "phone")
            }
            4 -> {
                // Only the first disclaimer is exposed, and an empty list gives null.
                value = owner.metadata.disclaimers.firstOrNull()
            }
            5 -> {
                try {
                    // A value such as "0.25" becomes 0.25f, while "abc" throws, is logged, and
                    // leaves value null.
                    value = owner.parameters["chance"]?.toFloat()
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            6 -> {
                try {
                    value = owner.parameters["limitImpressionsPerDay"]?.toInt()
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            7 -> {
                try {
                    value = owner.parameters["limitImpressionsTotal"]?.toInt()
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            8 -> {
                try {
                    value = owner.parameters["clientTin"]
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            9 -> {
                try {
                    value = owner.parameters["adOrdToken"]
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            10 -> {
                try {
                    value = owner.parameters["clientName"]
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            11 -> {
                try {
                    value = owner.parameters["clientId"]
                } catch (e: NumberFormatException) {
                    Logger2.logThrowable(e)
                }
            }
            12 -> {
                // Bundles the campaign id with five lists, each built by transforming the same
                // metadata.properties with an ActionMapper of a different code, 8 through 12, in
                // constructor order.
                value = AuditPixelData(
                    owner.campaignId.value,
                    Utils.transformAll(
                        owner.metadata.properties,
                        ActionMapper(8),
                    ),
                    Utils.transformAll(
                        owner.metadata.properties,
                        ActionMapper(9),
                    ),
                    Utils.transformAll(
                        owner.metadata.properties,
                        ActionMapper(10),
                    ),
                    Utils.transformAll(
                        owner.metadata.properties,
                        ActionMapper(11),
                    ),
                    Utils.transformAll(
                        owner.metadata.properties,
                        ActionMapper(12),
                    ),
                )
            }
            13 -> {
                // A miss at any step, such as no metro_big_banner creative or no styleBigBanner
                // property, gives null, and only the first match at each step is used.
                value = owner.metadata.creatives.firstOrNull {
                    it.type == "metro_big_banner"
                }?.properties?.firstOrNull {
                    it.key == "styleBigBanner"
                }?.value?.let(::PictureId)
            }
            14 -> {
                value = owner.parameters["title"]
            }
            else -> {
                // Reached by index 15, which BillboardInfo uses for description, and by any other
                // unmatched index.
                value = owner.parameters["description"]
            }
        }

        return value
    }
}
