/*
 * Callback receiving a name and its byte payload for delivery.
 */
package app.proto;

public interface UploadCallback {
    void deliver(String name, byte[] data);
}
