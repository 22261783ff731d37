package oe

/**
 * Written (R8's `oe.e_2`, in no file): an image to load (`app.dispatch2.DispatchingListener` 1); the
 * load reads only [b], the model handed to Glide (a url, a uri or a file).
 */
class e_2(@JvmField val b: Any?)
