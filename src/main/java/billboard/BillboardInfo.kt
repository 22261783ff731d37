/*
 * Holds one billboard's campaign id, string parameters and metadata, and exposes each derived
 * field as a Lazy backed by a BillboardFieldSupplier index. Each value is computed on first read
 * of .value and then cached.
 */
package billboard

import com.yandex.advertkit.advert.BillboardObjectMetadata

class BillboardInfo(
    val campaignId: AdCampaignId,
    val parameters: LinkedHashMap<String, String>,
    val metadata: BillboardObjectMetadata,
) {
    val styleBanner = lazy(BillboardFieldSupplier(this, 0))
    val bigBanner = lazy(BillboardFieldSupplier(this, 13))
    val title = lazy(BillboardFieldSupplier(this, 14))
    /**
     * 15 lands in the supplier's fallback branch.
     */
    val description = lazy(BillboardFieldSupplier(this, 15))
    val openSiteUrl = lazy(BillboardFieldSupplier(this, 1))
    val openSiteTitle = lazy(BillboardFieldSupplier(this, 2))
    val callPhone = lazy(BillboardFieldSupplier(this, 3))
    val disclaimer = lazy(BillboardFieldSupplier(this, 4))

    // Lazies for chance and impression limits are created but not kept.
    init {
        lazy(BillboardFieldSupplier(this, 5))
        lazy(BillboardFieldSupplier(this, 6))
        lazy(BillboardFieldSupplier(this, 7))
    }

    val clientTin = lazy(BillboardFieldSupplier(this, 8))
    val adOrdToken = lazy(BillboardFieldSupplier(this, 9))
    val clientName = lazy(BillboardFieldSupplier(this, 10))
    val clientId = lazy(BillboardFieldSupplier(this, 11))
    val advertInfo = lazy(BillboardFieldSupplier(this,12))

    companion object{
        @JvmStatic
        fun getActionProperty(metadata: BillboardObjectMetadata, actionType: String, propertyKey: String): String? {
            return metadata.actions.firstOrNull {
                it.type == actionType
            }?.properties?.firstOrNull { property ->
                property.key == propertyKey
            }?.value
        }
    }
}
