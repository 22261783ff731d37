package com.yandex.passport.internal.methods

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.methods.performer.FlagPerformer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The host reads a boolean flag of the library: the experiment's value where one came, else the flag's default. */
class GetBooleanFlagMethodTest {

    private val method = GetBooleanFlagMethod(MethodType.GET_BOOLEAN_FLAG)

    @Test
    fun answersTheExperimentsValueElseTheDefault() {
        assertEquals(Result.success(false), FlagPerformer(FlagRepository()).perform(method))
        assertEquals(
            Result.success(true),
            FlagPerformer(FlagRepository(mapOf(Flags.BOOLEAN_FLAG.key to true))).perform(method)
        )
    }
}
