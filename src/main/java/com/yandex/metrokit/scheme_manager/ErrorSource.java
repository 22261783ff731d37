/*
 * Kinds of origin an Error can report: filesystem, network, client or unknown.
 */
package com.yandex.metrokit.scheme_manager;

public enum ErrorSource {
    FILESYSTEM,
    NETWORK,
    CLIENT,
    UNKNOWN,
}
