package unnamed;

import ru.yandex.common.network.ErrorResponse;

/** A network response: its format version, and the server's error, if it answered with one. */
public abstract class BaseResponse {
    public final int version;
    public ErrorResponse error;

    protected BaseResponse(int version) {
        this.version = version;
    }

    public boolean hasError() {
        return error != null;
    }
}
