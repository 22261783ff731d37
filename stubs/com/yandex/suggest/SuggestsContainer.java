package com.yandex.suggest;

/** Stand-in for the suggest SDK's set of suggests of one answer (the SDK is not here); a session keeps the last one. */
public class SuggestsContainer {
}
