package Bh

/**
 * R8-merged class of the program (written from its caller): `impl/LazyComponentFactory` case 0
 * makes one over its owner, with the owner's kind. No caller reads a member.
 */
class n_2(@JvmField val owner: Any?, @JvmField val kind: Int)
