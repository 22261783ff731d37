/*
 * Holds the ads manager provider as a public property and nothing else.
 */
package ads.feed

internal class AdsItemsHolder(
    public val adsManagerProvider: AdsManagerProvider,
)
