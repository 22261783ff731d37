/*
 * Applies property updates and reports failures: perform passes the method's properties argument
 * to PropertyUpdater.updateProperties while blocking the calling thread, and on failure logs the
 * error and forwards it, with the same properties, to ReporterCoordinator.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.UpdatePropertiesMethod
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.report.reporters.ReporterCoordinator
import com.yandex.passport.internal.usecase.LimitedUpdatedPropertiesReportUseCase
import kotlinx.coroutines.runBlocking

/**
 * Обновление свойств с отчётом об ошибке, в случае если она случилась во время обновления свойств.
 */
internal class UpdatedPropertiesReportPerformer(
    private val propertyUpdater: PropertyUpdater,
    private val limitedUpdatedPropertiesReportUseCase: LimitedUpdatedPropertiesReportUseCase,
    private val reporter: ReporterCoordinator
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Any? {
        method as UpdatePropertiesMethod
        val result: Result<*> = runBlocking {
            propertyUpdater.updateProperties(method.propertiesArgument.value)
        }
        // onFailure only observes the error; it neither throws nor changes the Result.
        result.onFailure { error ->
            if (Logger2.delegate.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "onFailure $error")
            }
            reporter.reportUpdatePropertiesError(error, method.propertiesArgument.value)
        }
        // The Result is returned whether it succeeded or failed, so callers decide how to surface
        // the error.
        return result
    }

}
