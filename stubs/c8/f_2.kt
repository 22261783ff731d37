package c8

/**
 * Stand-in for the view-animation library's block scope (R8 name c8.f_2, served by no registry):
 * what an animation block of the loading screen receives; [a] is the block's duration in ms.
 */
class f_2(@JvmField val a: Long)
