// The members and variants of app.routing.overlay.CallbackAdapter that nothing in the program makes
// and that read classes missing from the tree: the heartbeat factory (a library's component that R8
// merged into the class), the triple combiner and apply variant 9 (0, 2, 3, 4 and 22 are back in
// the class). They stay out of the build (README, "Files out of the build").
package app.routing.overlay

import android.content.Context
import appcore.AppInstance
import container.DependencyContainer
import heartbeat.HeartbeatConsumer
import heartbeat.HeartbeatController
import injection.QualifiedType
import lambdas.VariantFunction
import optional.OptionalValue
import reactive.EventStreamSource
import reactive.MaybeSource
import rideflow.RideFlowCombiner
import schemestate.SchemeStateFunction
import useragent.UserAgentPublisher
import java.util.concurrent.Executor

internal fun CallbackAdapter.uncreatedApply(o: Any): Any {
        return when (variant) {
            9 -> (target as SchemeStateFunction).invoke(o) as OptionalValue
            else -> apply(o)
        }
}

/**
 * As a factory, the target must be the QualifiedType naming the executor; every other
 * dependency comes from the container.
 */
internal fun CallbackAdapter.create(container: DependencyContainer): Any {
    return HeartbeatController(
        container.get(Context::class.java) as Context,
        (container.get(AppInstance::class.java) as AppInstance).persistenceKey(),
        container.getAll(QualifiedType.of(HeartbeatConsumer::class.java)),
        container.getProvider(UserAgentPublisher::class.java),
        container.getQualified(target as QualifiedType) as Executor
    )
}

internal fun CallbackAdapter.combine(p0: Any, p1: Any, p2: Any): Any {
    // Ignores the variant; the target must be a RideFlowCombiner.
    return (target as RideFlowCombiner).invoke(p0, p1, p2) as Triple<*, *, *>
}

