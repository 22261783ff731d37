package D8

import app.dispatch.a_2
import app.dispatch.b_2

/**
 * A corrupt store file is not replaced, and the read fails with the corruption (app.dispatch.i_2
 * falls back to it when no corruption handler is given).
 */
class d_2 : b_2 {
    override fun o(exception: a_2): Any? = throw exception
}
