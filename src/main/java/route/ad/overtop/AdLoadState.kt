package route.ad.overtop

/** Where an ad SDK banner's load stands: NEW starts a load, LOADING waits, SUCCESS shows it. */
enum class AdLoadState { NEW, LOADING, SUCCESS, FAILURE }
