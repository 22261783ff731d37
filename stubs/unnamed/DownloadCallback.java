package unnamed;

import androidx.annotation.Nullable;
import com.app.updater.core.download.DownloadController;
import java.io.File;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree; R8-merged callback, kind 0 is the
 * download service's): when the download ends, well or not, the service's download stops (the
 * updater's install prompt is not here).
 */
public final class DownloadCallback {
    private final int kind;
    private final DownloadController controller;

    public DownloadCallback(int kind, DownloadController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    public void onDownloaded(@Nullable File apk) {
        if (kind == 0) {
            controller.stop();
        }
    }
}
