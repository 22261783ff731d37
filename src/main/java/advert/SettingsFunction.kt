package advert

/** R8-merged function of the ad settings chosen by [kind]; 7: the stored ads SDK switch as a Boolean. */
class SettingsFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1 == true
}
