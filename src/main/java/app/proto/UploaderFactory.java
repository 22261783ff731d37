/*
 * Builds an UploadCallback from URL, MIME type, key and callback; returns a URL string.
 */
package app.proto;

public interface UploaderFactory {
    UploadCallback createUploader(String url, String mimeType, String key, ChooserRenderLambda callback);
    String getMetricsServerUrl();
}
