package y

import kotlin.jvm.internal.Lambda

class a0_2(val i: b0_2, val h: Int) : Lambda<Float>(0), () -> Float {

    /**
     * When h is 0 this reads the scroll state's value; otherwise its maximum, converted to Float.
     */
    override fun invoke(): Float {
        if (h == 0) {
            return i.o.value.toFloat()
        } else {
            return i.o.maxValue.toFloat()
        }
    }
}
