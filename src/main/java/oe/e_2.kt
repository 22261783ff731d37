package oe

/**
 * An image to load (`app.dispatch2.DispatchingListener` 1); the load reads only [b], the model
 * handed to Glide (a url, a uri or a file). R8's `oe.e_2`.
 */
class e_2(@JvmField val b: Any?)
