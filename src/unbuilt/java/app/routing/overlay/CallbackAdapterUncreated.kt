// The member of app.routing.overlay.CallbackAdapter that nothing in the program makes and that
// reads classes missing from the tree: the heartbeat factory (Firebase's component that R8 merged
// into the class; the triple combiner and apply variants 0, 2, 3, 4, 9 and 22 are in the
// class). It stays out of the build (README, "Files out of the build").
package app.routing.overlay

import android.content.Context
import appcore.AppInstance
import container.DependencyContainer
import heartbeat.HeartbeatConsumer
import heartbeat.HeartbeatController
import injection.QualifiedType
import useragent.UserAgentPublisher
import java.util.concurrent.Executor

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
