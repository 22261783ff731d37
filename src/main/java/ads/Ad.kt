package ads

/**
 * An ad to show, with the id of its banner image that the ad client loads
 * (`app.reactive.MultiCaseFunction` kinds 3 and 4 read it).
 */
class Ad(val bannerId: String)
