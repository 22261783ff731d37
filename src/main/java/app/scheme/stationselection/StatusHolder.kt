package app.scheme.stationselection

/**
 * What [ImmediateAccountsRetriever] 6 makes over `ProviderFactory` 20's `K2.v_2` (the application's
 * context), the app graph's `statusProvider`. Nothing reads that provider, so no member of it is
 * known: it keeps its source.
 */
class StatusHolder(@JvmField val source: K2.v_2)
