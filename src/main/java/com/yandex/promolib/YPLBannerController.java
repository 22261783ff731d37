/*
 * Drives the display of one banner in an activity. announce asks the activity for YPLBannerParams,
 * builds a view adapter through BannerViewFactory and shows it, and reports any failure through
 * OnAnnouncement. Pause and deactivate calls are forwarded to the adapter, user reactions to the
 * exposure synchronizer, and display and close events to a weakly held YPLBannerListener. A click
 * runs every handler in mClickHandlers in order: the BannerClickHandler for the target URL,
 * created at construction, then one ActivityClickHandler for each successful announce. The
 * activity and listener are weak references, so the controller alone does not keep them reachable.
 */
package com.yandex.promolib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.yandex.promolib.impl.ActivityClickHandler;
import com.yandex.promolib.impl.AnnouncementError;
import com.yandex.promolib.impl.BannerClickHandler;
import com.yandex.promolib.impl.BannerExposureSynchronizer;
import com.yandex.promolib.impl.ClickHandler;
import com.yandex.promolib.impl.Reportable;
import com.yandex.promolib.impl.ReportCallback;
import com.yandex.promolib.impl.ServiceLocator;
import com.yandex.promolib.view.BannerAdapter;
import com.yandex.promolib.view.BannerViewFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BannerDescriptionImpl;
import unnamed.RequestQueue;

/**
 * Controller for yandex promo library banner
 */
public class YPLBannerController {

    private final Context mContext;
    protected final BannerData mBannerData;
    private final List<ClickHandler> mClickHandlers;
    private final BannerExposureSynchronizer mBannerExposureSynchronizer;
    private OnAnnouncement mAnnounceCallback = null;
    private ReportCallback<Reportable> mReportableCallback = null;
    private WeakReference<Activity> mActivity;
    private Bitmap mBitmap;
    /**
     * Starts as a reference to null, so the listener callbacks do nothing until setBannerListener
     * is called.
     */
    private WeakReference<YPLBannerListener> mBannerListener = new WeakReference<YPLBannerListener>(null);
    /**
     * Null until announce gets as far as BannerViewFactory; onPause and onDeactivate check for
     * null, but onReaction(3) does not.
     */
    private BannerAdapter mAdapter;
    private BannerDescriptionImpl mBannerDescription;
    /**
     * Set only by announce, and may be null when the activity was gone or its listener returned
     * null.
     */
    private YPLBannerParams mUserBannerParams;

    /**
     * callback for announcement event
     */
    public interface OnAnnouncement {

        void onAnnouncementFinished();

        /**
         * The reason is null when the activity had already been collected at announce time.
         */
        void onAnnouncementFailed(DisplayFailReason message, BannerData bannerData);

        void onBannerClosed();
    }

    /**
     * The click list starts with a BannerClickHandler using the queue from ServiceLocator, and the
     * synchronizer gets this controller.
     */
    public YPLBannerController(final Context context,
                                final BannerData bannerData,
                                final WeakReference<Activity> activity,
                                final OnAnnouncement announce) {
        mContext = context;
        mBannerData = bannerData;
        mActivity = activity;
        mAnnounceCallback = announce;
        mBannerDescription = new BannerDescriptionImpl(mBannerData);

        final RequestQueue requestQueue = ServiceLocator.getRequestQueue(mContext);
        mClickHandlers = new ArrayList<ClickHandler>();
        mClickHandlers.add(new BannerClickHandler(requestQueue, mBannerData.getTargetUrl()));
        mBannerExposureSynchronizer = new BannerExposureSynchronizer(this);
    }

    /**
     * Uses the given list and synchronizer as is; the list must accept add, because announce
     * appends to it.
     */
    @Deprecated
    YPLBannerController(final Context context,
                                final BannerData bannerData,
                                final WeakReference<Activity> activity,
                                final OnAnnouncement announce,
                                final List<ClickHandler> clickHandlers,
                                final BannerExposureSynchronizer bannerExposureSynchronizer) {
        mContext = context;
        mBannerData = bannerData;
        mActivity = activity;
        mAnnounceCallback = announce;
        mBannerDescription = new BannerDescriptionImpl(mBannerData);

        mClickHandlers = clickHandlers;
        mBannerExposureSynchronizer = bannerExposureSynchronizer;
    }

    private ClickHandler createClickHandler(final Context applicationContext) {
        return new ActivityClickHandler(applicationContext, this);
    }

    /**
     * Activities that are not a PresentationListener get default params; a listener may return
     * null, which announce treats as cancellation by the user.
     */
    private YPLBannerParams getUserParams(final Activity activity) {
        YPLBannerParams userParams;
        if (activity instanceof YPLBannerParams.PresentationListener) {
            final YPLBannerParams.PresentationListener listener = (YPLBannerParams.PresentationListener) activity;
            userParams = listener.onPreStartPresentation(mBannerDescription);
        } else {
            userParams = new YPLBannerParams();
        }

        return userParams;
    }

    /**
     * Returns true only when the activity is alive, the params are non-null and the adapter is
     * non-null and valid. Otherwise it reports a failure: a null reason, CODE_CANCELED_BY_USER or
     * CODE_INVALID_BANNER_DATA.
     */
    public boolean announce() {
        final Activity activity = mActivity.get();
        boolean result;
        if (activity == null) {
            onAnnouncementFailed(null);
            result = false;
        } else {
            mUserBannerParams = getUserParams(activity);
            if (mUserBannerParams == null) {
                final AnnouncementError error = new AnnouncementError(DisplayFailReason.CODE_CANCELED_BY_USER,
                        "PresentationListener.onPreStartPresentation returned null");
                onAnnouncementFailed(error);
                result = false;
            } else {
                mAdapter = BannerViewFactory.create(this);
                result = mAdapter != null && mAdapter.isValid();
                if (result) {
                    // The click handler is added before show, so clicks during display already
                    // reach it; each successful call appends another one.
                    mClickHandlers.add(createClickHandler(activity.getApplicationContext()));
                    mAdapter.show(activity);
                    mBannerDescription.setView(mAdapter.getView());
                } else {
                    final AnnouncementError error = new AnnouncementError(DisplayFailReason.CODE_INVALID_BANNER_DATA, "Invalid banner data");
                    onAnnouncementFailed(error);
                }
            }
        }

        return result;
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    public BannerData getBannerData() {
        return mBannerData;
    }

    public BannerDescription getBannerDescription() {
        return mBannerDescription;
    }

    public WeakReference<YPLBannerListener> getBannerListener() {
        return mBannerListener;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public ReportCallback<Reportable> getReportableCallback() {
        return mReportableCallback;
    }

    public YPLBannerParams getUserBannerParams() {
        return mUserBannerParams;
    }

    public void onAnnouncementFailed(DisplayFailReason message) {
        if (mAnnounceCallback != null) {
            mAnnounceCallback.onAnnouncementFailed(message, mBannerData);
        }
    }

    public void onAnnouncementFinished() {
        if (mAnnounceCallback != null) {
            mAnnounceCallback.onAnnouncementFinished();
        }
    }

    /**
     * The four banner event methods below do nothing once the listener has been collected or was
     * never set.
     */
    public void onBannerDidClose(final int reason) {
        final YPLBannerListener listener = mBannerListener.get();
        if (listener != null) {
            listener.onBannerDidClose(mBannerDescription, reason);
        }
    }

    public void onBannerDidDisplay() {
        final YPLBannerListener listener = mBannerListener.get();
        if (listener != null) {
            listener.onBannerDidDisplay(mBannerDescription);
        }
    }

    public void onBannerWillClose(final int reason) {
        final YPLBannerListener listener = mBannerListener.get();
        if (listener != null) {
            listener.onBannerWillClose(mBannerDescription, reason);
        }
    }

    public void onBannerWillDisplay() {
        final YPLBannerListener listener = mBannerListener.get();
        if (listener != null) {
            listener.onBannerWillDisplay(mBannerDescription);
        }
    }

    /**
     * Destroys the adapter but keeps the reference, so a later onPause still reaches it.
     */
    public void onDeactivate() {
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }

    public void onPause() {
        if (mAdapter != null) {
            mAdapter.pause();
        }
    }

    /**
     * Codes 1 to 4 map to start, stop, sync and finish; code 3 reads the adapter's exposure state,
     * so it needs a successful announce first. Every code, including unknown ones, ends by calling
     * onBannerClosed.
     */
    public void onReaction(final int reaction) {
        switch (reaction) {
            case 1:
                mBannerExposureSynchronizer.startExposure();
                break;
            case 2:
                mBannerExposureSynchronizer.stopExposure();
                break;
            case 3:
                mBannerExposureSynchronizer.syncExposure(mAdapter.getExposureState());
                break;
            case 4:
                mBannerExposureSynchronizer.finishExposure();
                break;
            default:
                break;
        }
        mAnnounceCallback.onBannerClosed();
    }

    /**
     * Iterates over a copy, so a handler that changes mClickHandlers during the loop does not
     * break it; handlers run in insertion order.
     */
    public void processOnClick() {
        final List<ClickHandler> processors = new ArrayList<ClickHandler>(mClickHandlers);
        for (final ClickHandler handler : processors) {
            handler.handle();
        }
    }

    public void setActivity(WeakReference<Activity> activity) {
        mActivity = activity;
    }

    public void setBannerBitmap(final Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setBannerListener(WeakReference<YPLBannerListener> bannerListener) {
        mBannerListener = bannerListener;
    }

    public void setReportableCallback(ReportCallback<Reportable> reportableCallback) {
        mReportableCallback = reportableCallback;
    }

    private static final String TAG = YPLBannerController.class.getSimpleName();
}
