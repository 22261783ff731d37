package model

/**
 * A slab's factory and the predicate of the items it shows (the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` builds the roundabout's slab registry from
 * them).
 */
class Entry(@JvmField val factory: Any, @JvmField val predicate: Any)
