package com.yandex.mrc.pedestrian;

import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mrc.ActionType;
import com.yandex.mrc.ObjectType;
import com.yandex.mrc.Panorama;
import com.yandex.mrc.PinObject;
import com.yandex.mrc.PinObjectImage;

import java.util.List;

/**
 * Own assignment object, that describes the state of the assignment.
 */
public interface Assignment {

    /**
     * @return assignment status.
     */
    public AssignmentStatus getStatus();

    /**
     * Time when the assignment was acquired.
     *
     * @return {@link Long} acquirement time.
     */
    public Long getAcquiredAt();

    /**
     * Time when the assignment was completed.
     *
     * @return {@link Long} completion time, may be {@code null}.
     */
    public Long getCompletedAt();

    /**
     * @return the number of pin objects.
     */
    public long getPinObjectsCount();

    /**
     * @return pin objects of the assignment.
     */
    public List<PinObject> getPinObjects();

    /**
     * Gets the number of the photos (panoramas) of the assignment.
     *
     * @return the number of the panoramas.
     */
    public long getPanoramasCount();

    /**
     * Gets the number of pin object images.
     *
     * @return the number of images.
     */
    public long getPinObjectImagesCount();

    /**
     * Gets the photos (panoramas) of the assignment.
     *
     * @return photos list.
     */
    public List<Panorama> getPanoramas();

    /**
     * Gets the number of the photos (panoramas), that can be uploaded.
     *
     * @return the number of the panoramas.
     */
    public long getUploadablePanoramasCount();

    /**
     * Gets the number of the photos (panoramas), that failed during the upload process.
     *
     * @return the number of the failed panoramas.
     */
    public long getUploadFailedPanoramasCount();

    /**
     * Gets the overall upload progress.
     *
     * @return upload progress.
     */
    public float getUploadProgress();

    /**
     * Adds the subscriber to the listeners list. As soon as data is changed, the {@link AssignmentListener}
     * listeners are notified.
     *
     * @param listener
     *            listener for assignment object.
     */
    public void subscribe(AssignmentListener listener);

    /**
     * Removes the listener from the listeners list
     *
     * @param listener
     *            listener for assignment object.
     */
    public void unsubscribe(AssignmentListener listener);

    /**
     * Adds a photo (panorama) into the assignment.
     *
     * @param panorama
     *            panorama to add
     * @param camera
     *            panorama data
     * @param listener
     *            listener for add session finish
     *
     * @return {@link PanoramaEditSession}
     */
    public PanoramaEditSession addPanorama(Panorama panorama, byte[] camera, PanoramaEditSession.PanoramaEditListener listener);

    /**
     * Changes a photo (panorama), that has already been added
     * into the assignment via {@link #addPanorama}.
     *
     * @param panorama
     *            panorama to update
     * @param listener
     *            listener for update session finish
     *
     * @return {@link PanoramaEditSession}
     */
    public PanoramaEditSession updatePanorama(Panorama panorama, PanoramaEditSession.PanoramaEditListener listener);

    /**
     * Removes the panorama from the assignment.
     *
     * @param panoramaId
     *            panorama id
     * @param listener
     *            listener for remove session finish
     *
     * @return {@link PanoramaEditSession}
     */
    public PanoramaEditSession removePanorama(long panoramaId, PanoramaEditSession.PanoramaEditListener listener);

    /**
     * Removes photos (panoramas) that failed during the upload from the assignment.
     *
     * @param listener
     *            listener for remove session finish
     *
     * @return {@link PanoramaEditSession}
     */
    public PanoramaEditSession removeUploadFailedPanoramas(PanoramaEditSession.RemoveUploadFailedListener listener);

    /**
     * Adds a pin object into the assignment.
     *
     * @param geometry
     *            pin object geometry
     * @param type
     *            pin object type
     * @param action
     *            pin object action
     * @param title
     *            pin object title
     * @param description
     *            pin object description
     * @param images
     *            pin object images list
     * @param listener
     *            pin object add listener
     *
     * @return {@link PinObjectEditSession}
     */
    public PinObjectEditSession addPinObject(Geometry geometry,
                                             ObjectType type,
                                             ActionType action,
                                             String title,
                                             String description,
                                             List<PinObjectImage> images,
                                             PinObjectEditSession.PinObjectEditListener listener);

    /**
     * Changes parameters of a pin object, that has already been added to assignment.
     *
     * @param index
     *            updated pin object index
     * @param geometry
     *            updated pin object geometry
     * @param type
     *            updated pin object type
     * @param action
     *            updated pin object action
     * @param title
     *            updated pin object title
     * @param description
     *            updated pin object description
     * @param deletedImagesIds
     *            ids of the pin images to be deleted from pin object
     * @param updatedImages
     *            updated pin object images
     * @param listener
     *            update session finish listener
     *
     * @return {@link PinObjectEditSession}
     */
    public PinObjectEditSession updatePinObject(long index,
                                                Geometry geometry,
                                                ObjectType type,
                                                ActionType action,
                                                String title,
                                                String description,
                                                List<String> deletedImagesIds,
                                                List<PinObjectImage> updatedImages,
                                                PinObjectEditSession.PinObjectEditListener listener);

    /**
     * Use this method to remove a pin object from the assignment.
     *
     * @param index
     *            index of the pin object to remove
     * @param listener
     *            remove session finish listener
     * @return {@link PinObjectEditSession}
     */
    public PinObjectEditSession removePinObject(long index, PinObjectEditSession.PinObjectEditListener listener);

    /**
     * @return task linked with assignment.
     */
    public Task getTask();

    /**
     * @return assignment id.
     */
    public String getId();

    /**
     * @return whether the assignment is valid.
     */
    public boolean isValid();

    /**
     * Fetches images associated with a pin object.
     *
     * @param pinObjectImageId Id of the pin object images to be fetched
     * @param listener A listener used to receive fetching result
     */
    public void fetchPinObjectImages(long pinObjectImageId, ImagesResponseListener listener);

    /**
     * Fetches a panorama image.
     *
     * @param index Index of the panorama to be fetched
     * @param listener A listener used to receive fetching result
     */
    public void fetchPanoramaImage(long index, PanoramaImageListener listener);
}
