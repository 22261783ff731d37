package com.yandex.mrc.pedestrian;

import com.yandex.mrc.Panorama;

/**
 * Panorama editing session.
 */
public interface PanoramaEditSession {

    /**
     * Listener that provides the results or the error from
     * {@link Assignment#addPanorama}, {@link Assignment#updatePanorama}
     * and {@link Assignment#removePanorama}.
     */
    public interface PanoramaEditListener {
        /**
            Callback denoting the successful completion of the session.
            @param updated panorama
         */
        public void onPanoramaUpdated(Panorama updated);
        /**
            Callback denoting the failure of the session.
            @param error reason of the failure.
         */
        public void onPanoramaError(com.yandex.runtime.Error error);
    }

    /**
     * Listener for remove session.
     */
    public interface RemoveUploadFailedListener {
        /**
            Callback denoting the successful completion of the remove session.
         */
        public void onRemoved();
        /**
            Callback denoting the failure of the remove session.
            @param error reason of the failure.
         */
        public void onRemoveError(com.yandex.runtime.Error error);
    }

    /**
     * Cancels panoramas edit session.
    **/
    public void cancel();
}
