package com.yandex.metrica;

/** Stand-in for the maker's old analytics SDK (not rebuilt): told the startup identifiers; none come here. */
public interface IIdentifierCallback {
}
