package ru.yandex.common.clid;

/** The older generation's failure to read the clidable apps (ClidUtils.getClidableApps). */
public class ClidException extends Exception {
    public ClidException(Throwable cause) {
        super(cause);
    }
}
