package app.banner

/** What the over-top route banner shows: an ad picture with its disclaimer, or an ad SDK's banner. */
abstract class BannerContent
