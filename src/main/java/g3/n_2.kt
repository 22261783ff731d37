package g3

import android.content.Context

/** Written (R8's name of the image loader's request options, as image.cachekey.AndroidResourceKeyer reads them): the request's context, [a]. */
class n_2(@JvmField val a: Context)
