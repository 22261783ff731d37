/*
 * Exposes a server ride id, typed equality with another identifier, and text.
 */
package com.yandex.mrc;

public interface ServerRideIdentifier {
    String getServerRideId();

    boolean equals(ServerRideIdentifier other);

    String toString();
}
