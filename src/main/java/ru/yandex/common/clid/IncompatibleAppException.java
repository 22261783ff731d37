package ru.yandex.common.clid;

/** Another application's clid service or receiver cannot be talked to. */
public class IncompatibleAppException extends Exception {

    public IncompatibleAppException(Throwable cause) {
        super(cause);
    }
}
