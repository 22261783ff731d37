package com.yandex.passport.api.exception

import nd.D_2
import nd.d0_2
import kotlinx.serialization.KSerializer

object PassportHostProcessedExceptionSerializer: D_2<PassportHostProcessedException> {
    /**
     * The class name string and the single errors entry at index 0 must stay in step with
     * serialize and deserialize.
     */
    override val descriptor: ld.g_2 = d0_2("com.yandex.passport.api.exception.PassportHostProcessedException", this, 1).apply {
        j("errors", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: md.d_2, value: PassportHostProcessedException) {
        val varClassDesc = descriptor
        val compositeClassDesc = encoder.a(varClassDesc)
        compositeClassDesc.p(varClassDesc, 0, PassportHostProcessedException.serializers[0].value as KSerializer<List<*>?>, value.errors)
        compositeClassDesc.d(varClassDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: md.c_2): PassportHostProcessedException {
        var seen: Int = 0
        var localErrors: List<*>? = null
        val compositeClassDescInit = descriptor
        val input = decoder.a(compositeClassDescInit)
        val localSerializersInit = PassportHostProcessedException.serializers
        var done = false
        // The loop stops on -1 and fills errors on 0. Any other index throws, so unknown fields
        // are rejected.
        while (!done) {
            val idx = input.s(compositeClassDescInit)
            when (idx) {
                -1 -> done = true
                0 -> {
                    localErrors = input.w(compositeClassDescInit, 0, localSerializersInit[0].value as KSerializer<List<*>?>, localErrors) as List<*>?
                    seen = 1
                }
                else -> throw jd.l_2(idx)
            }
        }
        input.d(compositeClassDescInit)
        // seen is 1 only when errors was present in the input, otherwise 0. It is passed to the
        // constructor with the value.
        return PassportHostProcessedException(seen, localErrors)
    }

    /**
     * One entry, matching the single errors field at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PassportHostProcessedException
            .serializers[0].value as KSerializer<*>)
    }

}
