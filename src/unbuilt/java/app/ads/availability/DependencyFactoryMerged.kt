// The sign-in library's own bindings that R8 merged into DependencyFactory (its kinds 1 to 21;
// 22 and 23 are in the class). Each binds what the built sign-in graphs already make another way
// (second copies; README, "Files out of the build", names each built twin); 5 and 8 are in the class.
package app.ads.availability

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import util.Converters

internal fun signInBinding(caseIndex: Int, output: Any, input: Provider<*>): Any? {
        when (caseIndex) {
            1 -> {
                val value = input.get() as com.yandex.passport.internal.network.b_2
                // The cast on output only asserts its type and its result is discarded; the input
                // value is returned unchanged.
                output as com.yandex.passport.internal.di.module.h_2
                return value
            }
            2 -> {
                val value = input.get() as com.yandex.passport.internal.network.c_2
                output as com.yandex.passport.internal.di.module.h_2
                return value
            }
            3 -> {
                val value = input.get() as com.yandex.passport.internal.network.i_2
                output as com.yandex.passport.internal.di.module.h_2
                return value
            }
            4 -> {
                val value = input.get() as com.yandex.passport.internal.clipboard.a_2
                output as com.yandex.passport.internal.di.module.o_2
                return value
            }
            6 -> {
                // Cases 6, 10, 11, 13 and 18 share this input type and all return value.a(); only
                // the output type they check differs.
                val value = input.get() as com.yandex.passport.internal.ui.sloth.f_2
                output as com.yandex.passport.internal.ui.challenge.delete.c_2
                return value.a()
            }
            7 -> {
                val value = input.get() as com.yandex.passport.internal.properties.n_2
                output as com.yandex.passport.internal.ui.challenge.delete.X_2
                return com.yandex.passport.internal.ui.sloth.j_2(value.e)
            }
            9 -> {
                val value = input.get() as com.yandex.passport.internal.properties.s_2
                output as com.yandex.passport.internal.ui.sloth.D_2
                return if (value.w) com.yandex.passport.internal.ui.sloth.b_2(1)
                else com.yandex.passport.internal.ui.sloth.b_2(0)
            }
            10 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.f_2
                output as com.yandex.passport.internal.ui.sloth.authsdk.t_2
                return value.a()
            }
            11 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.f_2
                output as com.yandex.passport.internal.ui.sloth.ebs.c_2
                return value.a()
            }
            12 -> {
                // Cases 5, 12, 21 and 22 combine two providers: output's value is fetched first,
                // then input's.
                val value = (output as Provider<*>).get() as com.yandex.passport.internal.sloth.performers.usermenu.b_2
                val value2 = input.get() as com.yandex.passport.internal.sloth.performers.usermenu.e_2
                return com.yandex.passport.internal.ui.sloth.menu.s_2(value, value2)
            }
            13 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.f_2
                output as com.yandex.passport.internal.ui.sloth.plusdevices.q_2
                return value.a()
            }
            14 -> {
                // Cases 14 to 17 all check output against screen.b_2 and return input's value as
                // is.
                val value = input.get() as com.yandex.passport.internal.ui.sloth.d_2
                output as com.yandex.passport.internal.ui.sloth.screen.b_2
                return value
            }
            15 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.c_2
                output as com.yandex.passport.internal.ui.sloth.screen.b_2
                return value
            }
            16 -> {
                val value = input.get() as com.yandex.passport.internal.sloth.n_2
                output as com.yandex.passport.internal.ui.sloth.screen.b_2
                return value
            }
            17 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.g_2
                output as com.yandex.passport.internal.ui.sloth.screen.b_2
                return value
            }
            18 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.f_2
                output as com.yandex.passport.internal.ui.sloth.webauthn.c_2
                return value.a()
            }
            19 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.webcard.b_2
                output as com.yandex.passport.internal.ui.sloth.webcard.g_2
                return com.yandex.passport.sloth.dependencies.h_2(Converters.convert(value.a))
            }
            20 -> {
                val value = input.get() as com.yandex.passport.internal.ui.sloth.webcard.S_2
                output as com.yandex.passport.internal.ui.sloth.webcard.i0_2
                // A value that is not Q_2, or whose a or a.b is null, gives b_2(0) rather than
                // throwing.
                val card = value as? com.yandex.passport.internal.ui.sloth.webcard.Q_2
                return if (card?.a?.b is com.yandex.passport.sloth.data.D_2) com.yandex.passport.internal.ui.sloth.b_2(1)
                else com.yandex.passport.internal.ui.sloth.b_2(0)
            }
            21 -> {
                val value = (output as Provider<*>).get() as com.yandex.passport.common.coroutine.a_2
                val value2 = input.get() as com.yandex.passport.sloth.f0_2
                return com.yandex.passport.sloth.i_2(value, value2)
            }
            else -> throw AssertionError(caseIndex)
        }
}
