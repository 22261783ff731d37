package bg

/**
 * Stand-in for the view-animation library's item handler (R8 name bg.k, served by no registry):
 * takes one item of an animation block (Y6.l_2.d is one).
 */
fun interface k {
    fun invoke(item: Any?)
}
