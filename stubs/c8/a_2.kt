package c8

/**
 * Stand-in for the view-animation library's played item (R8 name c8.a_2, served by no registry):
 * the animation [a] that a target plays.
 */
class a_2(@JvmField val a: e_2)
