package factory

/**
 * The web sign-in session's bound instance, which `di/module/MultiFeatureProvider` ids 8 and 9 read
 * as the session's [params] each time they build.
 */
class ComponentHolder(@JvmField val params: Any?)
