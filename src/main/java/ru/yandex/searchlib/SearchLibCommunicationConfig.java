package ru.yandex.searchlib;

/** How this library talks to the other apps' copies of it. */
public interface SearchLibCommunicationConfig {
}
