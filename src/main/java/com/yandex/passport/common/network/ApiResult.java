package com.yandex.passport.common.network;

/**
 * A backend answer decoded: the success body ({@link Ok}) or the error body ({@link Error}).
 */
public abstract class ApiResult<T, E extends ResultHolder> {

    /** The answer's serializer: the success body with {@code success}, the error body with {@code error}. */
    public static <T, E extends ResultHolder> kotlinx.serialization.KSerializer<ApiResult<T, E>> serializer(
            kotlinx.serialization.KSerializer<T> success, kotlinx.serialization.KSerializer<E> error) {
        return new ApiResultSerializer<>(success, error);
    }

    /** The decoded success body. */
    public static final class Ok<T, E extends ResultHolder> extends ApiResult<T, E> {
        public final T value;

        public Ok(T value) {
            this.value = value;
        }
    }

    /** The decoded error body. */
    public static final class Error<T, E extends ResultHolder> extends ApiResult<T, E> {
        public final E error;

        public Error(E error) {
            this.error = error;
        }
    }
}
