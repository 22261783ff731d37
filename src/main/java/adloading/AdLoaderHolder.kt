package adloading

import ads.AdClient

/** The ad client an ad's banner is loaded with (`app.reactive.MultiCaseFunction` kind 3 reads it). */
class AdLoaderHolder(val client: AdClient)
