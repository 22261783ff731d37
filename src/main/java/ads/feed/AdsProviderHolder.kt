package ads.feed

/**
 * Exposes the provider only and adds no state or behavior.
 */
internal class AdsProviderHolder(public val adsManagerProvider: AdsManagerProvider)
