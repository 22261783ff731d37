/*
 * Shows a promotional banner inside a host Activity, which it holds only through a weak reference,
 * and tracks the banner through the none, being-shown and closed states. announce() is the entry
 * point. It gets layout params from the host, rejects unusable data, and finds or inflates the
 * banner area. It then fills the text, logo and buttons, arms the auto-close timer, and waits for
 * the first global layout before revealing the view and notifying the host. Every close path
 * (timer, close button, cancel button, close() or a confirm click) ends in hide(int). That method
 * fires the will-close and did-close callbacks, hides the views, marks the banner closed, cancels
 * the timer and reports the reaction code. A host Activity that implements YPLBannerListener or
 * YPLBannerLayoutParams.PresentationListener can observe the banner or shape its layout.
 */
package com.yandex.promolib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.promolib.d.a;
import com.yandex.promolib.g.g;
import com.yandex.promolib.g.o;
import com.yandex.promolib.g.r;
import com.yandex.promolib.g.u;

import java.lang.ref.WeakReference;

import unnamed.boa;

public class YPLBannerView {
	private static final String TAG = YPLBannerView.class.getSimpleName();
	
	public static final int DEFAULT_BANNER_FADE_OUT_DELAY_MILLIS = 0;

    /**
     * Lifecycle values held in mState. announce() moves the banner to BEING_SHOWN, the hide paths
     * move it to CLOSED, and once CLOSED every later announce() call fails at once.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_BEING_SHOWN = 1;
    public static final int STATE_CLOSED = 2;

    public final com.yandex.promolib.campaign.a mBanner;
	private a mReportableCallback;
	/**
	 * Holding the activity weakly lets it be collected while a banner exists, so most uses check
	 * get() for null and give up when the activity is gone.
	 */
	public WeakReference mActivity;
	/**
	 * Starts as an empty reference, so get() returns null until setBannerBitmap is called; the
	 * bitmap can also be collected later, in which case the logo shows nothing and
	 * isInvalidBannerData counts the image as missing.
	 */
	public WeakReference mBannerBitmap = new WeakReference<>(null);
	private BannerDescription mBannerDescription;

    private static final String YPL_BANNER_RES_AREA = "ypl_banner_area";
    private static final String YPL_BANNER_RES_ATOP = "ypl_banner_atop";
    private static final String YPL_BANNER_RES_CLOSE = "ypl_banner_close";
    private static final String YPL_BANNER_RES_ICON = "ypl_banner_icon";
    private static final String YPL_BANNER_RES_TEXT_AREA = "ypl_banner_text_area";
    private static final String YPL_BANNER_RES_TITLE = "ypl_banner_title";
    private static final String YPL_BANNER_RES_MESSAGE = "ypl_banner_message";
    private static final String YPL_BANNER_RES_CONTENT_AREA = "ypl_banner_content_area";
    private static final String YPL_BANNER_RES_POSITIVE_NEGATIVE_AREA = "ypl_banner_positive_negative_btn_area";
    private static final String YPL_BANNER_RES_POSITIVE_BTN = "ypl_banner_positive_btn";
    private static final String YPL_BANNER_RES_NEGATIVE_BTN = "ypl_banner_negative_btn";
    private static final String YPL_BANNER_RES_FAKE_CLOSE = "ypl_banner_close_fake";
    private static final String YPL_BANNER_RES_FAKE_ICON = "ypl_banner_icon_fake";

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the banner must be
     * built on a thread that has one; auto-close and delayed hides run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final com.yandex.promolib.g.a mBannerReactionHandler;

    /**
     * Set only when announce() runs from STATE_NONE, so re-announcing a banner that is already
     * shown keeps the original start time.
     */
    private long mStartTimeDisplaying = 0;
    private int mState = STATE_NONE;

    public int mFadeOutDelayMillis = DEFAULT_BANNER_FADE_OUT_DELAY_MILLIS;
    protected View mCloseBtn = null;
    public View mBannerAreaView = null;
    protected Button mCancelBtn = null;
    public ImageView mLogoView = null;
    private Button mConfirmBtn = null;
    private View mConfirmingAreaView = null;
    private View mTextArea = null;
    private TextView mMessageView = null;
    private TextView mTitleView = null;
    /**
     * Rebuilt on every announce(). It is null when the host's PresentationListener returns null;
     * announce() then fails, isBad() reports true and handleCloseReaction reports nothing.
     */
    public YPLBannerLayoutParams mUserLayoutParams = null;
    public final YPLActivityBackgroundManager mBackgroundManager;

    private OnAnnouncement mAnnounceCallback = null;

    public YPLBannerView(com.yandex.promolib.campaign.a banner, WeakReference activity,
                         OnAnnouncement announceCallback, YPLActivityBackgroundManager backgroundManager) {
        this.mBanner = banner;
        this.mActivity = activity;
        this.mAnnounceCallback = announceCallback;
        this.mBackgroundManager = backgroundManager;
        // The reaction handler keeps a reference back to this banner; announce, hide and the
        // confirm listener call it at the moments they reach.
        this.mBannerReactionHandler = new com.yandex.promolib.g.a(this);
    }

    /** The banner views of com/yandex/promolib/view make theirs so: no background manager. */
    public YPLBannerView(com.yandex.promolib.campaign.a banner, WeakReference activity, String currLanguage,
                         OnAnnouncement announceCallback) {
        this(banner, activity, announceCallback, null);
    }

    public interface OnAnnouncement {
        void onAnnouncementFinished(boolean isBannerDisplayed);

        void onBannerClosed();
    }

    /**
     * Used by announce() to report its outcome: false on each early return. A missing callback is
     * silently ignored.
     */
    public final void onAnnouncementFinished(boolean isBannerDisplayed) {
        if (mAnnounceCallback != null) {
            mAnnounceCallback.onAnnouncementFinished(isBannerDisplayed);
        }
    }
 
	public void setActivity(WeakReference ref){
		mActivity = ref;
	}

    public void setBannerBitmap(Bitmap bitmap) {
        mBannerBitmap = new WeakReference(bitmap);
    }
	
	public void setReportableCallback(a reportableCallback) {
		mReportableCallback = reportableCallback;
	}
	
	public a getReportableCallback() {
		return mReportableCallback;
	}

	public void setFadeOutDelayMillis(int millis) {
		mFadeOutDelayMillis = millis;
	}

    /**
     * Always removes any queued auto-close first, so at most one is pending. Passing null only
     * cancels; passing 5000 cancels and re-arms for five seconds.
     */
    private void resetAutoClose(Integer delayToCloseMillis) {
        mHandler.removeCallbacks(mAutoCloseRunnable);

        if (delayToCloseMillis != null) {
            mHandler.postDelayed(mAutoCloseRunnable, delayToCloseMillis);
        }
    }

    private final Runnable mAutoCloseRunnable = new Runnable() {
        @Override
        public void run() {
            // Reaction code 1 marks a close caused by the timer.
            hide(1);
        }
    };

    public final boolean isCustomView() {
        // Custom positioning means the host supplied the view. Layout positioning is then skipped,
        // and hide(int) only passes the host's view GONE instead of searching the activity.
        return mUserLayoutParams != null && mUserLayoutParams.isCustomPositioning();
    }

    public boolean isBad() {
        return mUserLayoutParams == null;
    }

    public boolean announce() {
        // already hidden
        if (STATE_CLOSED == mState) {
            onAnnouncementFinished(false);
            return false;
        }

        // The cast assumes the reference holds an Activity; if it was collected the announcement
        // fails without touching any view.
        final Activity act = (Activity) mActivity.get();
        if (act == null) {
            onAnnouncementFinished(false);
            return false;
        }

        // Must run before buildBannerAreaView, which reads mAnnouncingView from these params.
        configureLayoutParams();
        if (mUserLayoutParams == null || isInvalidBannerData()) {
            onAnnouncementFinished(false);
            return false;
        }

        buildBannerAreaView(act);

        // The area gets View.INVISIBLE here and View.VISIBLE only in the global layout listener,
        // so it stays hidden until a layout pass has finished.
        u.a(mBannerAreaView, View.INVISIBLE);

        // Only the first announcement records the start time and calls a() on the reaction
        // handler; a repeat while shown skips both.
        if (mState == STATE_NONE) {
            mStartTimeDisplaying = System.currentTimeMillis();
            mBannerReactionHandler.a();
        }

        // Called before mState becomes BEING_SHOWN, so the first announcement arms the timer while
        // a repeat leaves the running timer alone.
        configureTimeout();
        mState = STATE_BEING_SHOWN;

        // Both are looked up before configureViewsByType, because that method and the two that
        // follow it read mCloseBtn and mLogoView.
        mCloseBtn = o.a(mBannerAreaView, YPL_BANNER_RES_CLOSE);
        mLogoView = (ImageView) o.a(mBannerAreaView, YPL_BANNER_RES_ICON);
        if (mLogoView != null) {
            mLogoView.setImageBitmap(null); // reset the previous image
        }

        configureViewsByType();
        configureLogo();
        configureReactions();

        addOnGlobalLayoutListener();
        // The global layout listener passes mBannerDescription to onBannerDidDisplay, so it is
        // assigned before announce() returns.
        mBannerDescription = buildBannerDescription();
        return true;
    }

    /**
     * For each button a background resource ID of zero or more takes precedence over a drawable;
     * with neither, the inflated background stays. Unless custom backgrounds are used, horizontal
     * padding is forced to 7 pixels while the vertical padding is kept.
     */
    private void configureConfirmingButtonsBackground() {
        if (mUserLayoutParams != null) {
            if (mConfirmBtn != null) {
                if (mUserLayoutParams.mConfirmBackgroundResourceID >= 0) {
                    mConfirmBtn.setBackgroundResource(mUserLayoutParams.mConfirmBackgroundResourceID);
                } else if (mUserLayoutParams.mConfirmBackgroundDrawable != null) {
                    mConfirmBtn.setBackgroundDrawable(mUserLayoutParams.mConfirmBackgroundDrawable);
                }

                if (!mUserLayoutParams.mIsUseCustomBtnBackgrounds) {
                    int horizontalPadding = 7;
                    mConfirmBtn.setPadding(horizontalPadding, mConfirmBtn.getPaddingTop(), horizontalPadding, mConfirmBtn.getPaddingBottom());
                }
            }

            if (mCancelBtn != null) {
                if (mUserLayoutParams.mCancelBackgroundResourceID >= 0) {
                    mCancelBtn.setBackgroundResource(mUserLayoutParams.mCancelBackgroundResourceID);
                } else if (mUserLayoutParams.mCancelBackgroundDrawable != null) {
                    mCancelBtn.setBackgroundDrawable(mUserLayoutParams.mCancelBackgroundDrawable);
                }

                if (!mUserLayoutParams.mIsUseCustomBtnBackgrounds) {
                    int horizontalPadding = 7;
                    mCancelBtn.setPadding(horizontalPadding, mCancelBtn.getPaddingTop(), horizontalPadding, mCancelBtn.getPaddingBottom());
                }
            }
            mBannerAreaView.requestLayout();
            mBannerAreaView.invalidate();
        }
    }

    private void configureConfirmingArea() {
        // These two flags drive both which view each role is bound to and which buttons are shown.
        boolean isNotEmptyConfirmingBtnText = !r.a(mBanner.e());
        boolean isNotEmptyCancelingBtnText = !r.a(mBanner.f());
        // When both flags are true and l() is false, the confirm role is bound to the view named
        // negative and cancel to the one named positive; otherwise the names match the roles.
        if (isNotEmptyConfirmingBtnText && isNotEmptyCancelingBtnText && !mBanner.l()) {
            mConfirmBtn = (Button) o.a(mBannerAreaView, YPL_BANNER_RES_NEGATIVE_BTN);
            mCancelBtn = (Button) o.a(mBannerAreaView, YPL_BANNER_RES_POSITIVE_BTN);
        } else {
            mConfirmBtn = (Button) o.a(mBannerAreaView, YPL_BANNER_RES_POSITIVE_BTN);
            mCancelBtn = (Button) o.a(mBannerAreaView, YPL_BANNER_RES_NEGATIVE_BTN);
        }

        configureConfirmingButtonsBackground();

        mConfirmingAreaView = o.a(mBannerAreaView, YPL_BANNER_RES_POSITIVE_NEGATIVE_AREA);
        // With both flags false, both buttons and their container get View.GONE. Otherwise the
        // container is shown and each button is shown with its label only if its own flag holds.
        if (!isNotEmptyConfirmingBtnText && !isNotEmptyCancelingBtnText) {
            u.a(mConfirmBtn, "");
            u.a(mCancelBtn, "");
            u.a(mConfirmBtn, View.GONE);
            u.a(mCancelBtn, View.GONE);
            u.a(mConfirmingAreaView, View.GONE);
        } else {
            u.a(mConfirmingAreaView, View.VISIBLE);

            if (isNotEmptyConfirmingBtnText) {
                u.a(mConfirmBtn, mBanner.e());
                u.a(mConfirmBtn, View.VISIBLE);
            } else {
                u.a(mConfirmBtn, View.GONE);
            }

            if (isNotEmptyCancelingBtnText) {
                u.a(mCancelBtn, mBanner.f());
                u.a(mCancelBtn, View.VISIBLE);
            } else {
                u.a(mCancelBtn, View.GONE);
            }
        }

        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    /**
     * Runs only when the area sits in a RelativeLayout. Position rules come first, then the host's
     * params are merged in, and the height is fixed from the ypl_banner_area_height dimension.
     */
    private void configureTextTypeLayoutParams() {
        if (mBannerAreaView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams bannerAreaParams =
                    (RelativeLayout.LayoutParams) mBannerAreaView.getLayoutParams();

            configurePosition(mBanner, bannerAreaParams);
            bannerAreaParams.height =
                    ((Activity)mActivity.get()).getResources().getDimensionPixelSize(R.dimen.ypl_banner_area_height);

            mBannerAreaView.setBackgroundColor(((Activity)mActivity.get()).getResources().getColor(R.color.ypl_banner_area_background));
            mBannerAreaView.setLayoutParams(bannerAreaParams);

            mBannerAreaView.requestLayout();
            mBannerAreaView.invalidate();
        }
    }

    private void configureTextType() {
        // Custom views keep the host's own positioning and size.
        if (!isCustomView()) {
            configureTextTypeLayoutParams();
        }

        View contentAreaView = o.a(mBannerAreaView, YPL_BANNER_RES_CONTENT_AREA);
        if (contentAreaView != null) {
            contentAreaView.setVisibility(View.VISIBLE);
        }

        // n() true hides the close button; configureReactions uses the same test before wiring it.
        if (mCloseBtn != null && !mBanner.n()) {
            mCloseBtn.setVisibility(View.VISIBLE);
        } else if (mCloseBtn != null) {
            mCloseBtn.setVisibility(View.GONE);
        }

        View closeFake = o.a(mBannerAreaView, YPL_BANNER_RES_FAKE_CLOSE);
        if (closeFake != null) {
            closeFake.setVisibility(View.GONE);
        }

        ImageView iconFake = (ImageView) o.a(mBannerAreaView, YPL_BANNER_RES_FAKE_ICON);
        if (iconFake != null) {
            // INVISIBLE rather than GONE, so the fake icon still takes up its space in the layout.
            iconFake.setVisibility(View.INVISIBLE);
        }

        // With m() false, a tap anywhere on the area opens the link. With m() true, area taps do
        // nothing, and configureReactions wires the confirm button instead.
        if (!mBanner.m()) {
            mBannerAreaView.setClickable(true);
            mBannerAreaView.setOnClickListener(mReactionOnClickListener);
        } else {
            mBannerAreaView.setClickable(true);
            mBannerAreaView.setOnClickListener(mFakeReactionOnClickListener);
        }

        // Clears any listener left on the logo and fake icon by an earlier announcement.
        if (mLogoView != null) {
            mLogoView.setOnClickListener(null);
        }

        if (iconFake != null) {
            iconFake.setOnClickListener(null);
        }

        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    protected void configureViewsByType() {
        // The text type step runs first because it also sets the area's layout and click
        // behaviour, which the text and button steps then fill in.
        configureTextType();

        configureTextArea();
        configureConfirmingArea();
    }

    private void configureTextArea() {
        mTextArea = o.a(mBannerAreaView, YPL_BANNER_RES_TEXT_AREA);

        // r.a is applied to the title and the text. When it holds for both, the whole text area
        // gets View.GONE; otherwise the title and message views each get their own visibility and
        // content.
        if (r.a(mBanner.getTitle()) && r.a(mBanner.getText())) {
            u.a(mTextArea, View.GONE);
        } else {
            u.a(mTextArea, View.VISIBLE);
            mTitleView = (TextView) o.a(mBannerAreaView, YPL_BANNER_RES_TITLE);
            if (r.a(mBanner.getTitle())) {
                u.a(mTitleView, View.GONE);
            } else {
                u.a(mTitleView, View.VISIBLE);
                u.a(mTitleView, mBanner.getTitle());
            }

            mMessageView = (TextView) o.a(mBannerAreaView, YPL_BANNER_RES_MESSAGE);
            if (r.a(mBanner.getText())) {
                u.a(mMessageView, View.GONE);
            } else {
                u.a(mMessageView, View.VISIBLE);
                u.a(mMessageView, mBanner.getText());
            }
        }
    }

    private void configureLayoutParams() {
        // Defaults are used unless the host activity implements PresentationListener. In that case
        // its return value replaces them, and a null return makes announce() fail.
        mUserLayoutParams = new YPLBannerLayoutParams();

        if (mActivity.get() != null && (mActivity.get() instanceof YPLBannerLayoutParams.PresentationListener)) {
            final Bundle data = getBannerExtraData();
            mUserLayoutParams = ((YPLBannerLayoutParams.PresentationListener)(mActivity.get())).onPreStartPresentation(data);
        }
    }

    private void addOnGlobalLayoutListener() {
        mBannerAreaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The early returns here leave the listener registered, so it runs again on the
                // next layout pass.
                if (mBannerAreaView == null) {
                    return;
                }

                final Activity act = (Activity) mActivity.get();
                if (act == null) {
                    return;
                }

                // Removed on the first pass that has a live activity, so the reveal and the
                // did-display callback happen once per registration. A banner closed meanwhile is
                // just unregistered.
                mBannerAreaView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (mState == STATE_CLOSED) {
                    return;
                }

                u.a(mBannerAreaView, View.VISIBLE);
                onBannerDidDisplay(act);
                // Sets the state again after the callback, which may have run code that changed
                // it.
                mState = STATE_BEING_SHOWN;
            }
        });
        mBannerAreaView.requestLayout();
        mBannerAreaView.invalidate();
    }

    /**
     * Looks for the area in this order: the host-supplied view, a view already in the activity
     * with the area ID, and finally a freshly inflated atop layout added full size as content.
     * Reusing an existing area keeps repeat announcements from inflating twice.
     */
    protected void buildBannerAreaView(final Activity act) {
        final int bannerAreaID = getBannerAreaID(act);
        mBannerAreaView = null;

        if (mUserLayoutParams.mAnnouncingView != null) {
            mBannerAreaView = mUserLayoutParams.mAnnouncingView;
        }

        if (mBannerAreaView == null) {
            mBannerAreaView = act.findViewById(bannerAreaID);
        }

        if (mBannerAreaView == null) {
            final LayoutInflater inflater = LayoutInflater.from(act);
            final View bannerAreaView =
                    inflater.inflate(getBannerAtopLayoutID(act), null);
            act.addContentView(bannerAreaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBannerAreaView = act.findViewById(bannerAreaID);
        }
    }

    private void configureTimeout() {
        Integer end = null;
        // d() is in seconds, since it is multiplied by 1000 for the millisecond delay: 5 gives a
        // 5000 ms auto-close. Zero is replaced by calling a(-1) and arms nothing, and a negative
        // value also arms nothing.
        if (mBanner.d() == 0) {
            mBanner.a(-1);
        } else if ((mBanner.d() > 0)) {
            end = mBanner.d() * 1000;
        }
        // Outside BEING_SHOWN, a null end still cancels any pending timer.
        if (STATE_BEING_SHOWN != mState) {
            resetAutoClose(end);
        }
    }

    private void configureReactions() {
        // The close button gets reaction 2 unless n() hid it.
        if (mCloseBtn != null && !mBanner.n()) {
            mCloseBtn.setVisibility(View.VISIBLE);
            mCloseBtn.setOnClickListener(mReactionCloseOnClickListener);
        }
        // Only when m() holds do the buttons get listeners here: cancel closes and confirm opens
        // the link.
        if (mBanner.m()) {
            if (mCancelBtn != null) {
                mCancelBtn.setOnClickListener(mReactionCloseOnClickListener);
            }
            if (mConfirmBtn != null) {
                mConfirmBtn.setOnClickListener(mReactionOnClickListener);
            }
        }
    }

    private void configureLogo() {
        if (mLogoView != null) {
            // The logo shows whatever the weak bitmap reference still holds, possibly nothing.
            if (!r.a(mBanner.a())) {
                mLogoView.setVisibility(View.VISIBLE);
                mLogoView.setImageBitmap(null);
                mLogoView.setImageBitmap((Bitmap) mBannerBitmap.get());
                mBannerAreaView.requestLayout();
                mBannerAreaView.invalidate();
            } else {
                mLogoView.setVisibility(View.GONE);
            }
        }
    }

    private void handleCloseReaction(int reaction) {
        // Nothing is reported when the host returned null layout params.
        if (!isBad()) {
            switch (reaction) {
                case 1:
                    mBannerReactionHandler.d();
                    break;
                case 2:
                    mBannerReactionHandler.e();
                    break;
                case 3:
                    mBannerReactionHandler.b();
                    break;
                // Code 4 is not passed by any caller in this class.
                case 4:
                    mBannerReactionHandler.c();
                    break;
            }
        }
    }

    public void hide() {
        hide((Activity) mActivity.get());
    }

    /**
     * Passes the atop layout and the area GONE, looked up by resource ID (0 means the resource was
     * not found), and removes the ypl_banner_image view from its parent entirely. It does not
     * touch banner state, so it also works without an instance.
     */
    public static void hide(Activity act) {
        if (act != null) {
            final int bannerAtopID = getBannerAtopLayoutID(act);
            if (bannerAtopID != 0) {
                View bannerView = act.findViewById(bannerAtopID);
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
            }

            int msgID = getBannerAreaID(act);
            if (msgID != 0) {
                View msgLayout = act.findViewById(msgID);
                if (msgLayout != null) {
                    msgLayout.setVisibility(View.GONE);
                }
            }

            View iview = act.findViewById(R.id.ypl_banner_image);
            if (iview != null) {
                ViewGroup parent = (ViewGroup)iview.getParent();
                parent.removeView(iview);
            }
        }
    }

    public void hide(int reaction) {
        // The will-close callback runs while the views are still shown, and the did-close callback
        // runs after they are hidden.
        onBannerWillClose(reaction);
        if (isCustomView()) {
            u.a(mUserLayoutParams.mAnnouncingView, View.GONE);
        } else {
            hide();
        }
        onBannerDidClose(reaction);

        // Marked closed before the owner is told, so no later announce() can revive the banner,
        // and the auto-close timer is cancelled.
        mState = STATE_CLOSED;
        resetAutoClose(null);
        mAnnounceCallback.onBannerClosed();
        handleCloseReaction(reaction);
    }

    public void hideBannerDelayMillis(final int reaction, Integer delayMillis) {
        // A null or non-positive delay hides at once. Otherwise the hide is posted, and the
        // confirm click uses 100 ms.
        if (delayMillis == null || delayMillis <= 0) {
            hide(reaction);
        } else {
            // schedule hiding
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide(reaction);
                }

            }, delayMillis);
        }
        // Set right away, even when the hide is only scheduled, so another confirm click or
        // close() during the delay does not start a second hide.
        mState = STATE_CLOSED;
    }

    public void close() {
        // Only a banner currently shown is closed, with reaction 3; closed or never-shown banners
        // are left alone.
        if (STATE_BEING_SHOWN == mState) {
            hide(3);
        }
    }

    public void configurePosition(com.yandex.promolib.campaign.a banner,
            RelativeLayout.LayoutParams bannerAreaParams) {
        // "top" adds ALIGN_PARENT_TOP and clears ALIGN_PARENT_BOTTOM (a rule value of 0 removes
        // it), and "bottom" does the reverse. Any other value leaves the rules unchanged before
        // the host's params are merged.
        switch (banner.c()) {
            case "top":
                bannerAreaParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                bannerAreaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                break;
            case "bottom":
                bannerAreaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerAreaParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                break;
        }

        YPLBannerLayoutParams.mergeParams(bannerAreaParams, mUserLayoutParams);
    }

    public boolean isClosed() {
        return (STATE_CLOSED == mState);
    }

    public boolean isInvalidBannerData() {
        // TextUtils.isEmpty treats null and "" alike. Text "Hi" with an empty title and a
        // collected bitmap counts as invalid, while empty text is always invalid.
        return TextUtils.isEmpty(mBanner.getText())
                || (TextUtils.isEmpty(mBanner.getTitle())
                && mBannerBitmap.get() == null);
    }

    Bundle getBannerExtraData() {
        Bundle data = new Bundle();
        // SERP_POSITION is added only when g() is zero or more; BANNER_POSITION is always present.
        if (mBanner.g() >= 0) {
            data.putInt("SERP_POSITION", mBanner.g());
        }
        data.putString("BANNER_POSITION", mBanner.c());
        return data;
    }

    /**
     * Called when banner is about to be shown.
     *
     * @param act
     *            Current activity.
     */
    public void onBannerWillDisplay(Activity act) {
        if (act instanceof YPLBannerListener) {
            ((YPLBannerListener) act).onBannerWillDisplay(mBannerDescription);
        }
    }

    /**
     * Called when banner is already shown.
     *
     * @param act
     *            Current activity.
     */
    public void onBannerDidDisplay(Activity act) {
        if (act instanceof YPLBannerListener) {
            ((YPLBannerListener) act).onBannerDidDisplay(mBannerDescription);
        }
    }

    /**
     * Called when banner is about to be hidden.
     *
     * @param reaction
     *            Close reaction code.
     */
    public void onBannerWillClose(int reaction) {
        // When the activity has been collected, act is null and the instanceof test skips the
        // callback.
        Activity act = (Activity) mActivity.get();
        if (act instanceof YPLBannerListener) {
            ((YPLBannerListener) act).onBannerWillClose(mBannerDescription,
                    reaction);
        }
    }

    /**
     * Called when banner is already hidden.
     *
     * @param reaction
     *            Close reaction code.
     */
    public void onBannerDidClose(int reaction) {
        Activity act = (Activity) mActivity.get();
        if (act instanceof YPLBannerListener) {
            ((YPLBannerListener) act).onBannerDidClose(mBannerDescription,
                    reaction);
        }
    }

    BannerDescription buildBannerDescription() {
        return new boa(mBanner, mBannerAreaView);
    }

    public com.yandex.promolib.campaign.a getBannerInfo() {
        return mBanner;
    }

    public long getStartTimeDisplaying() {
        return mStartTimeDisplaying;
    }
 
	public Context getContext() {
        Activity activity = (Activity) mActivity.get();
        // Returns the application context rather than the activity, or null once the activity is
        // gone.
        return activity != null ? activity.getApplicationContext() : null;
	}

	// helpers to obtain resources
	static int getBannerAreaID(Activity act) {
		return o.b(act, YPL_BANNER_RES_AREA);
	}

    static int getBannerAtopLayoutID(Activity act) {
        return o.a(act, YPL_BANNER_RES_ATOP);
    }

    public final Bitmap getBannerBitmap() {
        return (Bitmap) mBannerBitmap.get();
    }

    public View.OnClickListener mReactionCloseOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reaction 2 marks a close from the close or cancel button.
            hide(2);
        }
    };

    /**
     * Installed on the area when m() holds, so taps on the background are absorbed without effect.
     */
    private View.OnClickListener mFakeReactionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // no op
        }
    };

    public View.OnClickListener mReactionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The banner is hidden only if the link was actually launched; a failed launch leaves
            // it shown.
            if (mState != STATE_CLOSED && processOnClick()) {
                hideBannerDelayMillis(3, 100);
                // This runs immediately, before the posted hide with reaction 3 fires 100 ms
                // later.
                mBannerReactionHandler.f();
            }
        }
    };

    public View.OnClickListener getUserOnClickListener() {
        // Null before the first announce() or when the host returned null params.
        return mUserLayoutParams != null ? mUserLayoutParams.mOnClickConfirmActionListener : null;
    }

    public boolean processOnClick() {
        final Activity act = (Activity) mActivity.get();
        if (act != null) {
            try {
                // Opens getHrefUrl() with ACTION_VIEW in a new task. Any exception, such as
                // ActivityNotFoundException when nothing handles the link, is passed to g.a with
                // TAG and yields false.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mBanner.getHrefUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(intent);
                return true;
            } catch (Exception e) {
                g.a(TAG, "Exception while processing OnClick", e);
            }
        }
        return false;
    }
}
