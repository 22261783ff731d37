package y

import kotlin.jvm.internal.Lambda

class a0_2(val i: b0_2, val h: Int) : Lambda<Float>(0), () -> Float {

    /**
     * When h is 0 this reads i.o.b; otherwise it reads i.o.e, converted to Float.
     */
    override fun invoke(): Float {
        if (h == 0) {
            return i.o.b.g().toFloat()
        } else {
            return i.o.e.g().toFloat()
        }
    }
}
