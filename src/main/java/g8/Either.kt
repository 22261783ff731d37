package g8

/**
 * A command's outcome: [Success] with its answer, or [Failure] with its error. R8 left it as
 * `c_2` (the type), `a_2` (success) and `b_2` (failure); those names point here.
 */
sealed class Either<out S, out F>

data class Success<out S>(val value: S) : Either<S, Nothing>()

data class Failure<out F>(val error: F) : Either<Nothing, F>()

typealias c_2<S, F> = Either<S, F>
typealias a_2<S> = Success<S>
typealias b_2<F> = Failure<F>
