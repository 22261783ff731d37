package ru.yandex.searchlib.json;

import java.io.IOException;

/** Thrown by a Moshi adapter when a parsed DTO lacks a field its value needs (Moshi passes it on). */
public class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
