/*
 * A Dagger provider that gives RxJava's computation scheduler when caller is 0 and the io
 * scheduler for any other value.
 */
package providers

import com.yandex.passport.common.core.a_2
import javax.inject.Provider
import io.reactivex.schedulers.Schedulers

class SchedulerProvider(val localeComponent: a_2, val caller: Int) : dagger.internal.Provider<Any?> {
    override fun get(): Any? {
        return if(caller == 0)
        {
            Schedulers.computation()
        } else{
            Schedulers.io()
        }
    }
}
