package providers

import com.yandex.passport.common.core.a_2
import inject.Provider
import schedulers.SchedulerRegistry

class SchedulerProvider(val localeComponent: a_2, val caller: Int) : Provider {
    override fun get(): Any? {
        // Only caller 0 gets computation; any other value gets io.
        return if(caller == 0)
        {
            SchedulerRegistry.computation
        } else{
            SchedulerRegistry.io
        }
    }
}
