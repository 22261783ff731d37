/*
 * Thin static wrappers around single platform calls: opening a content URI as an image asset,
 * setting an audio capture policy, toggling navigation bar contrast enforcement, forcing
 * popup-menu icons and enabling TLS session tickets. None of them keep state.
 */
package text.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.view.Window;
import android.widget.PopupMenu;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Requests any image MIME type with the given options and no cancellation signal. A
        // missing resource surfaces as FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void forceShowIcons(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void enableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
