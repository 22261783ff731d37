package ru.yandex.searchlib;

/** A service of another application that could not be bound; reported, never thrown. */
public class BindServiceFailedException extends Exception {
    public BindServiceFailedException(String message) {
        super(message);
    }
}
