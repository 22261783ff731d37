package image.cachekey

/** The cache key of a request's data (R8's name of the image loader's cache keyer, as AndroidResourceKeyer implements it). */
interface b_2 {
    fun a(data: Any, context: g3.n_2): String
}
