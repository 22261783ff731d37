package ru.yandex.searchlib.json;

/** Thrown when a JSON document does not have the shape that an adapter reads. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
