package g3

import android.content.Context

/** The request's context, [a] (R8's name of the image loader's request options, as image.cachekey.AndroidResourceKeyer reads them). */
class n_2(@JvmField val a: Context)
