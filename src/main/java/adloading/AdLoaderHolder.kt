package adloading

import ads.AdClient

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kind 3 reads it): the ad client an ad's banner is loaded with. */
class AdLoaderHolder(val client: AdClient)
