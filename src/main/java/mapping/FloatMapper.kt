package mapping

/** Maps one float to another (scheme.view.SelectorFunction: the value unchanged). */
interface FloatMapper {
    fun map(param: Float): Float
}
