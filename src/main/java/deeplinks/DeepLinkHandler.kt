package deeplinks

/**
 * The deep links' hosts whose links go to all three of the launcher's query handlers (scheme by
 * scheme_id or a metro/<id> path, station card by station_card_id, route by route_from_id and
 * route_to_id). Nothing in the project names these hosts; this build takes metro://open?... (a choice,
 * README).
 */
object DeepLinkHandler {
    @JvmField
    val HOSTS: List<String> = listOf("open")
}
