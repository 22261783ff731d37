package resultmapping

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.ResultHolder

/** A decoded answer's success body turned by [transform]; an error body stays as it is. */
fun <T, E : ResultHolder, R> ApiResult<T, E>.transform(transform: (T) -> R): ApiResult<R, E> = when (this) {
    is ApiResult.Ok<T, E> -> ApiResult.Ok(transform(value))
    is ApiResult.Error<T, E> -> ApiResult.Error(error)
    else -> throw IllegalStateException("Unknown result $this")
}
