package p8

/**
 * Stand-in for the slab library's bind scope (R8 name p8.a_2, served by no registry): what a
 * slab's bind ([b_2.o]) runs in. The sign-in screens read nothing from it.
 */
object a_2
