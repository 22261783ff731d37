package alert

/** How an alert is encoded; [SingletonCodec] is the one codec of its kind. */
interface CompletableMapper

/** The codec's name where the sign-in library's url mapper compares it. */
typealias AlertCodec = CompletableMapper
