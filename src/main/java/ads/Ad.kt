package ads

/**
 * Written (no file holds it; `app.reactive.MultiCaseFunction` kinds 3 and 4 read it): an ad to show,
 * with the id of its banner image that the ad client loads.
 */
class Ad(val bannerId: String)
