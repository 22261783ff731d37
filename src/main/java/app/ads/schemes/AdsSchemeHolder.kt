package app.ads.schemes

/** The scheme ids an ad is shown on (ActionDispatcher 26 matches a scheme's tags with them). */
class AdsSchemeHolder(val schemeIds: List<String>)
