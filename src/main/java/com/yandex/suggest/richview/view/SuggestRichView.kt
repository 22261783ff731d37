/*
 * A vertical suggestion widget that stacks a list, its shadow and a background view, reading its
 * starting settings from theme and style attributes when it is built. The view is built in two
 * phases. The constructor fills fields and a shared SizeConfig. setProvider, which may run only
 * once, turns those fields into a SuggestManager, a SuggestController, the icon provider chain,
 * the adapter and a HistoryController. Later setters compare before they change anything, then
 * either notify the adapter, call manager.onConfigChanged, or rebuild the child views. Most
 * setters need setProvider to have run first. Instance state is saved and restored through
 * SavedState, with sizes stored divided by the display density.
 */
package com.yandex.suggest.richview.view

import adapter.CustomColorsDecoration
import adapter.SuggestAdapter

import ads.AdsConfig

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import arrow.ArrowStrategy
import arrow.ArrowStrategyFirst
import arrow.ArrowStrategyList
import arrow.ArrowStrategyNamed
import arrow.ArrowStrategySecond

import com.yandex.suggest.SuggestFontProvider
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestViewConfiguration
import com.yandex.suggest.richview.R

import defaulticons.DefaultIconProvider

import div.DivConfig

import dividers.DividersDecorationWithInflater
import dividers.PlainDividersDecoration

import enrichment.EnrichmentConfig

import executors.SuggestExecutors

import facts.FactConfig

import flags.BitFlags

import highlight.SuggestHighlighter

import highlighting.HighlightMode

import history.HistoryController

import holders.DataHolder

import icon.IconProvider

import iconasync.AsyncIconTask

import iconchain.IconRequestChain

import iconmanager.SuggestIconManager

import iconproviders.AppIconProvider
import iconproviders.CompositeIconProvider
import iconproviders.FallbackIconProvider
import iconproviders.SourceIconProvider

import iconsource.IconSource

import java.util.Arrays

import kotlin.math.max

import logging.Loggers

import manager.SuggestConfig
import manager.SuggestManager

import nohighlight.HighlightNone

import omniurl.OmniUrlProvider

import resicons.ResourceIconProvider

import richnavs.RichNavsConfig

import ru.yandex.searchlib.search.suggest.SuggestIconSkipStrategy
import ru.yandex.searchlib.search.suggest.TrendSuggestIconProvider

import sizes.SizeProvider

import skip.CompositeSkipStrategy

import styleable.Styleable

import suggestview.BackgroundView
import suggestview.SavedState
import suggestview.ShadowView
import suggestview.SizeConfig
import suggestview.SizeState
import suggestview.SpacingItemDecoration
import suggestview.SuggestController
import suggestview.SuggestLayoutManager
import suggestview.ViewCallbacks

import tasks.SourceHolder
import tasks.SourceTask

import turboapp.TurboAppConfig

import vertical.VerticalViewConfig

import viewfactory.SuggestViewFactory

import viewutils.ViewUtils

import word.WordConfig

import wordsuggest.WordPresentationConfig

/**
 * setOrientation is overridden to throw, so the children always stack vertically. The class's only
 * view state is what onSaveInstanceState packs into SavedState.
 */
open class SuggestRichView constructor(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs, R.style.SuggestRichViewTheme) {

    /**
     * These defaults are resolved once, when the class loads, and are reused as starting values
     * for every instance.
     */
    companion object {
        @JvmField
        val DEFAULT_INSERT_ARROW_STRATEGY: ArrowStrategyFirst

        @JvmField
        val DEFAULT_HIGHLIGHTER: SuggestHighlighter

        /**
         * Each shared instance is created only if it is still null. setHighlightType and
         * setInsertArrowShowStrategyType reuse these same objects, so selecting the default again
         * hands the adapter an identical reference, and its !== checks then skip a refresh.
         */
        init {
            if (ArrowStrategyFirst.EXCEPT_NAVIGATION == null) {
                ArrowStrategyFirst.EXCEPT_NAVIGATION = ArrowStrategyFirst(1)
            }
            DEFAULT_INSERT_ARROW_STRATEGY = ArrowStrategyFirst.EXCEPT_NAVIGATION
            if (HighlightMode.end == null) {
                HighlightMode.end = HighlightMode(true)
            }
            DEFAULT_HIGHLIGHTER = HighlightMode.end
        }

        @JvmStatic
        fun checkProvider(suggestManager: SuggestManager?) {
            checkNotNull(suggestManager) {
                "Call setProvider() before"
            }
        }
    }

    /**
     * The value is copied into the manager config in setProvider and setTextSuggestsMaxCount. The
     * constructor resets a negative value from attributes to 5, not to 0.
     */
    var mTextSuggestsMaxCount = 5
    var mScrollableWordSuggests = false
    var mDrawOnlyPreDefinedPositions = false
    var mIsOmniboxReverse = false
    /**
     * 0 means the position is derived from mIsOmniboxReverse. For example, position 0 with reverse
     * true gives sizeConfig.omniboxPosition 2, and with reverse false it gives 1. Any other value
     * is passed through. A position of 2 disables item animations.
     */
    var mOmniboxPosition = 0
    var mIsScrollable = false
    var mAutoScrollOnLayout = true
    /**
     * This is read as a set of bit flags (1, 2, 4, 8 and the custom marker) by
     * setInsertArrowShowStrategyType, and it is saved and restored as a plain int.
     */
    var mInsertArrowShowStrategyType = 0
    /**
     * Before setProvider this only holds the value. The adapter receives it at construction and
     * gets later replacements in setInsertArrowShowStrategyInner.
     */
    var mInsertArrowStrategy: ArrowStrategy = DEFAULT_INSERT_ARROW_STRATEGY
    var mIsShowFavIcon = false
    var mSuggestsDividerAutoDraw = true
    var mMaxWordSuggestsLines = 1
    var mWordSuggestsPaddingLeft = 0
    var mWordSuggestsPaddingRight = 0
    var mWordSuggestsItemSpacing = 0
    var mTwoTextLayoutMinHeight = 0
    var mTwoNamedTextLayoutMinHeight = 0
    var mSimpleDividerSize = 0
    var mShowShadowView = true
    /**
     * This is forwarded to HistoryController in setProvider and in setDeleteMethods.
     */
    var mDeleteMethods = 2
    /**
     * Values 0, 1 and 2 pick a built-in highlighter and 4 means a custom one. Any other value
     * collapses to 2 in setHighlightType.
     */
    var mHighlightType = 2
    var mSuggestHighlighter: SuggestHighlighter? = DEFAULT_HIGHLIGHTER

    /**
     * The layout manager, the adapter and the SizeProvider for resource icons all hold this same
     * SizeConfig object. The 1.0f densities are placeholders that the constructor overwrites with
     * the display metrics.
     */
    val mSizeConfig: SizeConfig = SizeConfig().apply {
        density = 1.0f
        scaledDensity = 1.0f
        themeResId = R.style.SuggestRichViewDividers
    }

    /**
     * This holds configuration before a manager exists, is passed to the SuggestManager
     * constructor, and is replaced wholesale by onRestoreInstanceState.
     */
    var mCurrentConfig = SuggestConfig()

    var mCustomSourcesColorsBundle: Bundle? = null
    /**
     * The bundle and its decoration are kept so that a changed bundle can remove the previous
     * decoration from the list before a new one is added.
     */
    var mCustomColorDecor: CustomColorsDecoration? = null

    var mSuggestController: SuggestController? = null
    var mSuggestManager: SuggestManager? = null
    var mSuggestViewAdapter: SuggestAdapter? = null
    var mHistoryController: HistoryController? = null
    /**
     * This is the single listener currently forwarded to mSuggestView, and it is replaced on each
     * addOnLayoutChangeListener call.
     */
    var mLayoutChangeListener: View.OnLayoutChangeListener? = null
    var mSuggestDivider: RecyclerView.ItemDecoration? = null
    /**
     * When this is null, setProvider adds no trend icon provider and no skip strategy, and it
     * keeps the plain view factory without a vertical theme.
     */
    var mViewConfig: SuggestViewConfiguration? = null

    /**
     * These are assigned exactly once in init, and init must set them before rebuildLayout runs at
     * its end.
     */
    val mSuggestsPaddingTop: Int
    val mSuggestsPaddingBottom: Int
    val mSuggestViewLayoutManager: SuggestLayoutManager
    val mSuggestView: RecyclerView
    val mShadowView: ShadowView
    val mNavsContainer: FrameLayout
    val mBkgView: BackgroundView

    init {
        // This must be on, or the framework would never call onSaveInstanceState and
        // onRestoreInstanceState for this view.
        isSaveEnabled = true

        // Fall back to the default style when the theme lacks any of the required attributes
        val theme = context.theme
        // With no theme at all, the default style is applied without checking any attributes.
        if (theme != null) {
            val themeArray = theme.obtainStyledAttributes(
                intArrayOf(
                    R.attr.suggestTheme1,
                    R.attr.suggestTheme0,
                    R.attr.suggestTheme2,
                    R.attr.suggestTheme4,
                    R.attr.suggestTheme5,
                    R.attr.suggestTheme6,
                    R.attr.suggestTheme7,
                    R.attr.suggestTheme8,
                )
            )
            // Any attribute that resolves to resource id 0 counts as missing. An exception while
            // reading counts as missing too. The array is recycled in every case.
            var themeHasAllAttributes = false
            try {
                themeHasAllAttributes = true
                for (i in 0 until themeArray.length()) {
                    if (themeArray.getResourceId(i, 0) == 0) {
                        themeHasAllAttributes = false
                        break
                    }
                }
            } catch (e: Exception) {
                themeHasAllAttributes = false
            } finally {
                themeArray.recycle()
            }
            if (!themeHasAllAttributes) {
                context.setTheme(R.style.SuggestRichViewTheme)
            }
        } else {
            context.setTheme(R.style.SuggestRichViewTheme)
        }

        // The same styleable is read three times with different default styles, so each group of
        // values falls back to its own style. The numeric arguments are indices into
        // Styleable.SuggestRichView.
        val styleable = Styleable.SuggestRichView
        val a = context.obtainStyledAttributes(attrs, styleable, R.style.SuggestRichViewTheme, R.style.SuggestRichViewDefault)
        try {
            mIsOmniboxReverse = a.getBoolean(14, false)
            mIsScrollable = a.getBoolean(15, false)
            mAutoScrollOnLayout = a.getBoolean(9, true)
            mIsShowFavIcon = a.getBoolean(18, false)
            mSuggestsDividerAutoDraw = a.getBoolean(20, true)
            // No manager exists yet, so setFactConfiguration stores this in
            // mCurrentConfig.factConfig while keeping the existing fact options.
            setShowFactSuggests(a.getBoolean(16, factConfiguration.enabled))
            mTextSuggestsMaxCount = a.getInteger(33, 5)
            mShowShadowView = a.getBoolean(19, true)
            mHighlightType = a.getInteger(12, 2)
            mDeleteMethods = a.getInteger(10, 2)
            mInsertArrowShowStrategyType = a.getInteger(13, 0)
            // Both history flags go into mCurrentConfig, and that object becomes the manager's
            // starting config in setProvider.
            mCurrentConfig.writeHistory = a.getBoolean(42, false)
            mCurrentConfig.showHistory = a.getBoolean(17, true)
        } finally {
            a.recycle()
        }

        // These word-suggest values stay in fields until setProvider copies them into the
        // adapter's WordPresentationConfig.
        val a1 = context.obtainStyledAttributes(attrs, styleable, R.style.SuggestRichViewTheme, R.style.SuggestRichviewWordSuggests)
        try {
            mWordSuggestsPaddingLeft = a1.getDimensionPixelSize(35, 0)
            mWordSuggestsPaddingRight = a1.getDimensionPixelSize(39, 0)
            mWordSuggestsItemSpacing = a1.getDimensionPixelSize(34, 0)
            mScrollableWordSuggests = a1.getBoolean(38, false)
            mMaxWordSuggestsLines = a1.getInt(37, 1)
            mDrawOnlyPreDefinedPositions = a1.getBoolean(11, false)
            mTwoTextLayoutMinHeight = a1.getDimensionPixelSize(36, 0)
            mTwoNamedTextLayoutMinHeight = a1.getDimensionPixelSize(40, 0)
            a1.getDimensionPixelSize(41, Int.MIN_VALUE)
        } finally {
            a1.recycle()
        }

        val a2 = context.obtainStyledAttributes(attrs, styleable, R.style.SuggestRichViewTheme, R.style.SuggestRichViewSizes)
        val res = context.resources
        val sizeConfig = mSizeConfig
        // The densities are stored before the try block. onSaveInstanceState divides by them and
        // onRestoreInstanceState multiplies by them.
        sizeConfig.density = res.displayMetrics.density
        sizeConfig.scaledDensity = res.displayMetrics.scaledDensity
        try {
            mSuggestsPaddingTop = a2.getDimensionPixelSize(32, 0)
            mSuggestsPaddingBottom = a2.getDimensionPixelSize(22, 0)
            mSimpleDividerSize = a2.getDimensionPixelSize(23, 0)
            // When the attribute is absent, the padding falls back to a dimension resource from
            // the library. The same pattern applies to the right padding and the text size.
            val paddingLeft = a2.getDimensionPixelSize(24, res.getDimensionPixelSize(2131166010))
            if (sizeConfig.paddingLeft != paddingLeft) {
                sizeConfig.paddingLeft = paddingLeft
            }
            val paddingRight = a2.getDimensionPixelSize(27, res.getDimensionPixelSize(2131166012))
            if (sizeConfig.paddingRight != paddingRight) {
                sizeConfig.paddingRight = paddingRight
            }
            val textSize = a2.getDimensionPixelSize(31, res.getDimensionPixelSize(2131166066))
            if (sizeConfig.textSize != textSize) {
                sizeConfig.textSize = textSize
            }
            // The divider size is always taken from the resource, never from an attribute.
            val divider = res.getDimensionPixelSize(2131166013)
            if (sizeConfig.dividerSize != divider) {
                sizeConfig.dividerSize = divider
            }
        } finally {
            a2.recycle()
        }
        // Negative spacing values from attributes are clamped to 0, while a negative count is
        // reset to 5.
        if (mWordSuggestsPaddingLeft < 0) {
            mWordSuggestsPaddingLeft = 0
        }
        if (mWordSuggestsPaddingRight < 0) {
            mWordSuggestsPaddingRight = 0
        }
        if (mWordSuggestsItemSpacing < 0) {
            mWordSuggestsItemSpacing = 0
        }
        if (mTextSuggestsMaxCount < 0) {
            mTextSuggestsMaxCount = 5
        }

        // This calls the superclass directly, because this class's own setOrientation always
        // throws.
        super.setOrientation(VERTICAL)

        // The layout manager shares mSizeConfig, so later size changes followed by requestLayout
        // are visible to it without being copied.
        mSuggestViewLayoutManager = SuggestLayoutManager(mSizeConfig)
        mSuggestViewLayoutManager.scrollable = mIsScrollable

        mSuggestView = RecyclerView(context, attrs, R.style.SuggestRichViewTheme)
        mSuggestView.setId(R.id.suggest_list)
        mSuggestView.setLayoutManager(mSuggestViewLayoutManager)
        mSuggestView.setHasFixedSize(false)
        mSuggestView.setOverScrollMode(OVER_SCROLL_NEVER)
        // Only vertical padding is applied here, and horizontal padding is set to 0.
        mSuggestView.setPadding(0, mSuggestsPaddingTop, 0, mSuggestsPaddingBottom)
        // SpacingItemDecoration is registered only as a touch listener and a scroll listener, not
        // as an item decoration. It starts with lastPosition set to -1.
        val spacingDecoration = SpacingItemDecoration()
        spacingDecoration.lastPosition = -1
        mSuggestView.addOnItemTouchListener(spacingDecoration)
        mSuggestView.addOnScrollListener(spacingDecoration)

        // At this point mOmniboxPosition is still 0, so only the reverse attribute decides the
        // case. A reversed list gets no item animator.
        if (if (mOmniboxPosition == 0) mIsOmniboxReverse else mOmniboxPosition == 2) {
            mSuggestView.setItemAnimator(null)
        } else {
            mSuggestView.setItemAnimator(DefaultItemAnimator())
        }

        mShadowView = ShadowView(context, attrs).apply {
            showShadow = mShowShadowView
            applyShadowGravity()
        }

        // The container starts hidden. rebuildLayout later puts the list and the shadow inside it.
        mNavsContainer = FrameLayout(context, attrs, R.style.SuggestRichViewTheme).apply {
            visibility = GONE
        }

        // The background view reads its type from its own styleable, using the same theme and
        // default style.
        val backgroundView = BackgroundView(context, attrs, R.style.SuggestRichViewTheme)
        val a3 = context.obtainStyledAttributes(attrs, Styleable.SuggestBackgroundView, R.style.SuggestRichViewTheme, R.style.SuggestRichViewDefault)
        try {
            backgroundView.backgroundType = a3.getInteger(0, 0)
        } finally {
            a3.recycle()
        }
        val backgroundDrawable = backgroundView.background
        // The color is captured from the background drawable as built, or 0 for a non-color
        // drawable, so setBackgroundType can return to it when the type has no resource.
        backgroundView.bkgColor = if (backgroundDrawable is ColorDrawable) backgroundDrawable.color else 0
        mBkgView = backgroundView
        mBkgView.setId(R.id.suggest_lib_view_background_view)
        // Clearing this view's own background leaves mBkgView as the only painted background.
        setBackgroundColor(0)

        // The divider, highlighter and arrow-strategy setters run before any adapter exists, so
        // they only store their results in fields. rebuildLayout then attaches the children.
        updateDividersDecoration()
        setHighlightType(mHighlightType)
        setInsertArrowShowStrategyType(mInsertArrowShowStrategyType)
        rebuildLayout()
    }

    open fun setSuggestPaddingLeft(paddingLeftDP: Float) {
        // The dp value is converted to px and truncated. For example, 10dp at density 2.625 gives
        // 26.25, which becomes 26. When the value differs, mSuggestViewAdapter!! requires that
        // setProvider has already run.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeftDP, resources.displayMetrics).toInt()
        if (mSizeConfig.paddingLeft != px) {
            mSizeConfig.paddingLeft = px
            mSuggestViewAdapter!!.notifyDataSetChanged()
        }
    }

    open fun setSuggestPaddingRight(paddingRightDP: Float) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRightDP, resources.displayMetrics).toInt()
        if (mSizeConfig.paddingRight != px) {
            mSizeConfig.paddingRight = px
            mSuggestViewAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * @param textSizeDP requires SP not DP!
     */
    open fun setSuggestsTextSize(textSizeDP: Float) {
        // The value is converted from SP units. For example, 14 at scaledDensity 3.0 gives 42 px.
        // Only a layout pass is requested, and the adapter is not notified.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeDP, resources.displayMetrics).toInt()
        if (mSizeConfig.textSize != px) {
            mSizeConfig.textSize = px
            requestLayout()
        }
    }

    open fun setOmniboxPosition(newPosition: Int) {
        if (mOmniboxPosition != newPosition) {
            mOmniboxPosition = newPosition
            // The position the layout reads is derived as 0 with reverse giving 2, 0 without
            // reverse giving 1, and any other position kept as is. Item animation is disabled in
            // the reversed case.
            mSizeConfig.omniboxPosition = if (newPosition == 0) if (mIsOmniboxReverse) 2 else 1 else newPosition
            mSuggestView.setItemAnimator(if (if (newPosition == 0) mIsOmniboxReverse else newPosition == 2)
                null
            else
                DefaultItemAnimator())
            rebuildLayout()
            requestLayout()
        }
    }

    open fun setCustomSourcesColorsBundle(bundle: Bundle?) {
        // This throws until setProvider has run. The bundle is compared by identity, so an equal
        // but distinct bundle still replaces the decoration.
        check(mSuggestController != null) { "Call setProvider(SuggestProvider) before" }
        if (mCustomSourcesColorsBundle !== bundle) {
            // The old decoration is removed first, so decorations never stack. A null bundle only
            // removes the old one.
            mCustomColorDecor?.let { mSuggestView.removeItemDecoration(it) }
            mCustomSourcesColorsBundle = bundle
            if (bundle != null) {
                mCustomColorDecor = CustomColorsDecoration(bundle).also { customColorDecor ->
                    mSuggestView.addItemDecoration(customColorDecor)
                }
            }

            rebuildLayout()
            requestLayout()
        }
    }

    open val adsConfiguration: AdsConfig
        get() = mCurrentConfig.adsConfig
    open val configuration: SuggestViewConfiguration?
        get() = mViewConfig
    /**
     * This throws IllegalStateException until setProvider has created the controller.
     */
    open val controller: SuggestController
        get() {
            if (mSuggestController != null) {
                return mSuggestController!!
            }
            throw IllegalStateException("Call setProvider(SuggestProvider) before getController()")
        }
    open val deleteMethods: Int
        get() = mDeleteMethods
    open val factConfiguration: FactConfig
        get() = mCurrentConfig.factConfig
    open val highlightType: Int
        get() = mHighlightType
    open val insertArrowShowStrategyType: Int
        get() = mInsertArrowShowStrategyType
    open val richNavsConfiguration: RichNavsConfig
        get() = mCurrentConfig.richNavsConfig

    open fun setFloatingViewExtraOffset(extraOffset: Int) {
        // Only a layout pass is requested. The layout code reads the offset from the shared
        // SizeConfig.
        if (mSizeConfig.floatingViewExtraOffset != extraOffset) {
            mSizeConfig.floatingViewExtraOffset = extraOffset
            requestLayout()
        }
    }

    open fun getTextSuggestsMaxCount(): Int {
        return mTextSuggestsMaxCount
    }

    open val turboAppConfiguration: TurboAppConfig
        get() {
            return mCurrentConfig.turboAppConfig
        }

    @Deprecated("")
    open fun getWordSuggestsMaxLines(): Int {
        return mMaxWordSuggestsLines
    }

    @Deprecated("")
    open fun getWordSuggestsScrollable(): Boolean {
        return mScrollableWordSuggests
    }

    open fun setAdsConfiguration(config: AdsConfig) {
        // Equality is checked against mCurrentConfig.adsConfig rather than manager.config. The
        // update itself goes through the manager's setAdsConfig.
        checkProvider(mSuggestManager)
        if (config == mCurrentConfig.adsConfig) {
            return
        }
        mSuggestManager!!.setAdsConfig(config)
    }

    open fun setAutoScrollOnLayout(autoScroll: Boolean) {
        mAutoScrollOnLayout = autoScroll
    }

    open fun setBackgroundClickListener(listener: View.OnClickListener?) {
        mBkgView.setOnClickListener(listener)
    }

    open fun setBackgroundType(type: Int) {
        val backgroundView = mBkgView
        // A resolved resource of -1 means the type has none, so the color captured in the
        // constructor is reapplied instead.
        if (backgroundView.backgroundType != type) {
            backgroundView.backgroundType = type
            val backgroundRes = backgroundView.resolveBackgroundResource()
            if (backgroundRes != -1) {
                backgroundView.setBackgroundResource(backgroundRes)
            } else {
                backgroundView.setBackgroundColor(backgroundView.bkgColor)
            }
        }
    }

    open fun setDeleteMethods(methods: Int) {
        // This requires setProvider, because it uses mHistoryController!!. The history controller
        // is updated before the stored field changes.
        check(mSuggestController != null) { "Call setProvider(SuggestProvider) before" }
        if (methods != mDeleteMethods) {
            mHistoryController!!.setDeleteMethods(methods)
            mDeleteMethods = methods
        }
    }

    open fun setDivConfiguration(config: DivConfig) {
        // The method follows the shared config-setter pattern: an equals check, an in-place
        // assignment on manager.config, then onConfigChanged so the manager reacts once.
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        if (!manager.config.divConfig.equals(config)) {
            manager.config.divConfig = config
            manager.onConfigChanged()
        }
    }

    open fun setEnrichmentContextConfiguration(config: EnrichmentConfig) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        if (!manager.config.enrichmentConfig.equals(config)) {
            manager.config.enrichmentConfig = config
            manager.onConfigChanged()
        }
    }

    open fun setFactConfiguration(config: FactConfig) {
        // Unlike the other config setters, this one works before setProvider by storing into
        // mCurrentConfig. setProvider later copies it into manager.config if it differs.
        val manager = mSuggestManager
        if (manager != null) {
            if (!manager.config.factConfig.equals(config)) {
                manager.config.factConfig = config
                manager.onConfigChanged()
            }
        } else {
            mCurrentConfig.factConfig = config
        }
    }

    open fun setHighlightType(newType: Int) {
        // The type is stored first so that 4 keeps whatever custom highlighter
        // setSuggestHighlighter installed. For example, an unknown value such as 7 is rewritten to
        // 2 and uses DEFAULT_HIGHLIGHTER.
        mHighlightType = newType
        // type 4 means a custom highlighter set through setSuggestHighlighter()
        if (newType == 4) {
            return
        }

        when (newType) {
            0 -> mSuggestHighlighter = HighlightNone.instance
            1 -> {
                if (HighlightMode.start == null) {
                    HighlightMode.start = HighlightMode(false)
                }
                mSuggestHighlighter = HighlightMode.start
            }
            2 -> {
                if (HighlightMode.end == null) {
                    HighlightMode.end = HighlightMode(true)
                }
                mSuggestHighlighter = HighlightMode.end
            }
            else -> {
                mHighlightType = 2
                mSuggestHighlighter = DEFAULT_HIGHLIGHTER
            }
        }
        // Before setProvider only the fields change, and the adapter picks up mSuggestHighlighter
        // when it is created. Afterwards the adapter is refreshed only when the instance actually
        // differs.
        if (mSuggestController != null) {
            val adapter = mSuggestViewAdapter!!
            val highlighter = mSuggestHighlighter
            if (adapter.highlighter !== highlighter) {
                adapter.highlighter = highlighter
                adapter.notifyDataSetChanged()
            }
        }
    }

    open fun setInsertArrowShowStrategy(strategy: ArrowStrategy) {
        // 1073741824 marks a custom strategy
        mInsertArrowShowStrategyType = 1073741824
        // Because the marker bit is set, a later call to setInsertArrowShowStrategyType with this
        // same value skips rebuilding and keeps this custom strategy.
        setInsertArrowShowStrategyInner(strategy)
    }

    open fun setInsertArrowShowStrategyType(newType: Int) {
        // Flag 1 takes priority and yields ONLY_FIRST on its own. Otherwise flags 2, 4 and 8 each
        // add one strategy. For example, a type of 6 gives a list of NOT_HISTORY and the named
        // strategy, and a type of 0 gives EXCEPT_NAVIGATION. A type that includes the custom
        // marker leaves the current strategy untouched.
        mInsertArrowShowStrategyType = newType

        // use composite strategy
        if (!BitFlags.`is`(mInsertArrowShowStrategyType, 1073741824)) {
            val strategy: ArrowStrategy =
                if (BitFlags.`is`(mInsertArrowShowStrategyType, 1)) {
                    if (ArrowStrategyFirst.ONLY_FIRST == null) {
                        ArrowStrategyFirst.ONLY_FIRST = ArrowStrategyFirst(0)
                    }
                    ArrowStrategyFirst.ONLY_FIRST
                } else {
                    val strategies = ArrayList<ArrowStrategy>()
                    if (BitFlags.`is`(mInsertArrowShowStrategyType, 2)) {
                        if (ArrowStrategySecond.NOT_HISTORY == null) {
                            ArrowStrategySecond.NOT_HISTORY = ArrowStrategySecond(2)
                        }
                        strategies.add(ArrowStrategySecond.NOT_HISTORY)
                    }
                    if (BitFlags.`is`(mInsertArrowShowStrategyType, 4)) {
                        if (ArrowStrategyNamed.ENTITY_SEARCH_AND_SPECIAL_DIRECTS == null) {
                            // The named strategy is built once from a set of two source names and
                            // then shared.
                            val names = HashSet(Arrays.asList("Pers", "Pers_local"))
                            ArrowStrategyNamed.ENTITY_SEARCH_AND_SPECIAL_DIRECTS = ArrowStrategyNamed(names)
                        }
                        strategies.add(ArrowStrategyNamed.ENTITY_SEARCH_AND_SPECIAL_DIRECTS)
                    }
                    if (BitFlags.`is`(mInsertArrowShowStrategyType, 8)) {
                        if (ArrowStrategySecond.EXCEPT_NAVIGATION == null) {
                            ArrowStrategySecond.EXCEPT_NAVIGATION = ArrowStrategySecond(0)
                        }
                        strategies.add(ArrowStrategySecond.EXCEPT_NAVIGATION)
                    }
                    // When no flag produced a strategy, the default first-item strategy is used
                    // instead of an empty list.
                    if (strategies.isEmpty()) {
                        if (ArrowStrategyFirst.EXCEPT_NAVIGATION == null) {
                            ArrowStrategyFirst.EXCEPT_NAVIGATION = ArrowStrategyFirst(1)
                        }
                        ArrowStrategyFirst.EXCEPT_NAVIGATION
                    } else {
                        ArrowStrategyList(strategies)
                    }
                }
            setInsertArrowShowStrategyInner(strategy)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // The background view is shown only when this view's height is not WRAP_CONTENT.
        ViewUtils.setVisible(mBkgView, params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun setOmniUrlProvider(provider: OmniUrlProvider?) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        val sourceHolder = SourceHolder(provider)
        // A null provider clears the manager's omni URL source, and a non-null one is wrapped in a
        // SourceHolder inside a SourceTask.
        manager.omniUrlSource = if (provider != null) SourceTask(25, sourceHolder) else null
    }

    override fun setOrientation(orientation: Int) {
        // This always throws, so orientation cannot be changed after the constructor sets it to
        // vertical.
        throw IllegalStateException("Custom orientation disabled")
    }

    open fun setProvider(suggestProvider: SuggestProvider) {
        val view = mSuggestView
        // setProvider may run only once per view. This check also guards every setter that tests
        // mSuggestController.
        check(mSuggestController == null) { "setProvider() must be called once for one view" }

        // The manager starts from mCurrentConfig, so values set before this call, such as history
        // flags and fact config, carry over. The count, ads, rich navigation and fact settings are
        // then pushed explicitly.
        val manager = SuggestManager(suggestProvider, mCurrentConfig, ViewCallbacks(this))
        mSuggestManager = manager
        val maxCount = mTextSuggestsMaxCount
        val managerConfig = manager.config
        if (managerConfig.textSuggestsMaxCount != maxCount) {
            managerConfig.textSuggestsMaxCount = maxCount
            manager.onConfigChanged()
        }
        manager.setAdsConfig(mCurrentConfig.adsConfig)
        manager.setRichNavigationsConfig(mCurrentConfig.richNavsConfig)
        val factConfig = mCurrentConfig.factConfig
        if (!manager.config.factConfig.equals(factConfig)) {
            manager.config.factConfig = factConfig
            manager.onConfigChanged()
        }
        mSuggestController = SuggestController(manager)

        // The word settings from the constructor or the deprecated setters are copied into a
        // WordPresentationConfig. The adapter later exposes this same object, and the deprecated
        // setters mutate it in place.
        val wordPresentationConfig = WordPresentationConfig()
        wordPresentationConfig.maxLines = mMaxWordSuggestsLines
        wordPresentationConfig.scrollable = mScrollableWordSuggests
        wordPresentationConfig.twoTextLayoutMinHeight = mTwoTextLayoutMinHeight
        wordPresentationConfig.twoNamedTextLayoutMinHeight = mTwoNamedTextLayoutMinHeight
        wordPresentationConfig.paddingLeft = mWordSuggestsPaddingLeft
        wordPresentationConfig.paddingRight = mWordSuggestsPaddingRight
        wordPresentationConfig.itemSpacing = mWordSuggestsItemSpacing
        var viewFactory = SuggestViewFactory(17, false)
        viewFactory.wordConfig = wordPresentationConfig

        // The provider must also implement SuggestProviderInternal, or this cast throws
        // ClassCastException.
        val internal = suggestProvider as SuggestProviderInternal
        val callbacks = ViewCallbacks(this)
        val viewContext = context
        val configuration = mViewConfig
        val iconProviders = ArrayList<Any>()
        val skipStrategies = ArrayList<SuggestIconSkipStrategy>()
        val imageLoader = internal.getParameters().imageLoader
        val executor = SuggestExecutors.EXECUTOR
        // Remote icons go through a chain: an IconRequestChain backed by the provider's image
        // loader, an AsyncIconTask on SuggestExecutors.EXECUTOR, and an IconSource. Both
        // SourceIconProvider entries share that one iconSource.
        val emptySource = IconSource(4)
        val loaderHolder = DataHolder(viewContext, 24, imageLoader)
        val requestChain = IconRequestChain(emptySource, 24, loaderHolder)
        val asyncTask = AsyncIconTask(requestChain, 21, executor)
        val iconSource = IconSource(2, asyncTask)
        // The optional trend icon provider from mViewConfig, when present, is placed first in the
        // provider list. It is followed by the default provider, a source provider, a composite of
        // a source provider with a fallback, the app icon provider and the resource icon provider.
        if (configuration != null) {
            val trendIconProvider: TrendSuggestIconProvider? = configuration.iconProvider
            if (trendIconProvider != null) {
                iconProviders.add(trendIconProvider)
            }
        }
        if (configuration != null) {
            val skipStrategy: SuggestIconSkipStrategy? = configuration.skipStrategy
            if (skipStrategy != null) {
                skipStrategies.add(skipStrategy)
            }
        }
        iconProviders.add(DefaultIconProvider())
        iconProviders.add(SourceIconProvider(iconSource, 1))
        val fallbackProviders = listOf<IconProvider>(SourceIconProvider(iconSource, 0), FallbackIconProvider())
        iconProviders.add(CompositeIconProvider(0, fallbackProviders))
        val packageManager = viewContext.packageManager
        iconProviders.add(AppIconProvider(packageManager))
        val sizeProvider = SizeProvider(20, mSizeConfig)
        iconProviders.add(ResourceIconProvider(viewContext, sizeProvider))
        // A composite skip strategy is created only when mViewConfig supplied at least one, and
        // otherwise the icon manager gets null.
        val compositeSkipStrategy = if (!skipStrategies.isEmpty()) CompositeSkipStrategy(skipStrategies) else null
        val iconManager = SuggestIconManager(iconProviders, compositeSkipStrategy)
        val fontProvider: SuggestFontProvider = internal.getParameters().fontProvider
        val highlighter = mSuggestHighlighter
        val viewConfiguration = mViewConfig
        if (viewConfiguration != null) {
            val verticalConfigs = viewConfiguration.attributes
            // The "default" key is looked up in the map held in attributes.second. When it is
            // missing, an error is logged and the config in attributes.first is used instead. The
            // view factory is then wrapped with that config's theme.
            var verticalConfig = (verticalConfigs.second as HashMap<*, *>)["default"] as VerticalViewConfig?
            if (verticalConfig == null) {
                val logger = Loggers.DEFAULT
                if (logger.isEnabled()) {
                    val message = "Unknown vertical key: " + "default"
                    if (logger.isEnabled()) {
                        Log.e("[SSDK:VerticalViewConfigProvider]", message)
                    }
                }
                verticalConfig = verticalConfigs.first as VerticalViewConfig
            }
            val verticalTheme = verticalConfig.theme
            viewFactory = SuggestViewFactory(viewFactory, verticalTheme)
        }
        // The adapter captures the current highlighter, icon visibility and arrow strategy, so any
        // of these set before setProvider take effect here.
        val adapter = SuggestAdapter(fontProvider, highlighter, viewFactory, iconManager, mSizeConfig,
            callbacks, mIsShowFavIcon, wordPresentationConfig, mInsertArrowStrategy, manager)
        mSuggestViewAdapter = adapter
        view.setAdapter(adapter)

        // The history controller is bound to the list view and immediately receives the delete
        // methods chosen so far.
        val historyController = HistoryController(context, view)
        mHistoryController = historyController
        historyController.setDeleteMethods(mDeleteMethods)
    }

    open fun setReverse(reverse: Boolean) {
        if (mIsOmniboxReverse != reverse) {
            mIsOmniboxReverse = reverse
            val position = mOmniboxPosition
            // This uses the same position derivation as setOmniboxPosition, but driven by the
            // reverse flag. For example, with position 0 and reverse true the omnibox position
            // becomes 2 and the animator is removed.
            mSizeConfig.omniboxPosition = if (position == 0) if (reverse) 2 else 1 else position
            mSuggestView.setItemAnimator(if (if (position != 0) position == 2 else reverse)
                null
            else
                DefaultItemAnimator())
            rebuildLayout()
            requestLayout()
        }
    }

    open fun setRichNavsConfiguration(config: RichNavsConfig) {
        checkProvider(mSuggestManager)
        // Equality is checked against mCurrentConfig.richNavsConfig, and the update goes through
        // the manager's setter.
        if (config == mCurrentConfig.richNavsConfig) {
            return
        }
        mSuggestManager!!.setRichNavigationsConfig(config)
    }

    open fun setScrollable(scrollable: Boolean) {
        // Only the list is laid out again, because the layout manager reads the scrollable flag
        // itself.
        if (mIsScrollable != scrollable) {
            mIsScrollable = scrollable
            mSuggestViewLayoutManager.scrollable = scrollable
            mSuggestView.requestLayout()
        }
    }

    /**
     * set Fact config info
     *
     * @param showFacts show facts
     */
    @Deprecated("")
    open fun setShowFactSuggests(showFacts: Boolean) {
        // The current fact options are kept and only the enabled flag is replaced.
        val facts = factConfiguration
        setFactConfiguration(FactConfig(showFacts, facts.options))
    }

    /**
     * set History showing
     *
     * @param show show history
     */
    @Deprecated("")
    open fun setShowHistory(show: Boolean) {
        // This requires setProvider and writes straight into manager.config, so mCurrentConfig is
        // not touched here.
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        val managerConfig = manager.config
        if (managerConfig.showHistory != show) {
            managerConfig.showHistory = show
            manager.onConfigChanged()
        }
    }

    /**
     * set Favicon Show/Hide
     */
    open fun setShowIcons(showIcons: Boolean) {
        // The flag is stored even before setProvider, so the adapter is built with it later.
        // Afterwards the adapter is refreshed only on a real change.
        mIsShowFavIcon = showIcons
        if (mSuggestController != null) {
            val adapter = mSuggestViewAdapter!!
            if (adapter.showIcons != showIcons) {
                adapter.showIcons = showIcons
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * set Search Word suggest showing
     *
     * @param show show word suggests
     */
    @Deprecated("")
    open fun setShowSearchWordSuggests(show: Boolean) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        val managerConfig = manager.config
        val oldConfig: WordConfig = managerConfig.wordConfig
        if (oldConfig.enabled != show) {
            // Only the enabled flag is changed. maxLines is kept, but anything below -1 is raised
            // to -1; for example, -5 becomes -1.
            managerConfig.wordConfig = WordConfig(max(oldConfig.maxLines, -1), show)
            manager.onConfigChanged()
        }
    }

    open fun setShowShadow(showShadow: Boolean) {
        // The shadow view updates its gravity before the children are rebuilt and a layout pass is
        // requested.
        if (mShowShadowView != showShadow) {
            mShowShadowView = showShadow
            mShadowView.showShadow = showShadow
            mShadowView.applyShadowGravity()
            rebuildLayout()
            requestLayout()
        }
    }

    open fun setSuggestHighlighter(hilighter: SuggestHighlighter?) {
        // Marking the type as 4 makes a later setHighlightType(4) keep this highlighter. A null
        // highlighter is accepted and handed to the adapter as is.
        mHighlightType = 4
        mSuggestHighlighter = hilighter
        if (mSuggestController != null) {
            val adapter = mSuggestViewAdapter!!
            if (adapter.highlighter !== hilighter) {
                adapter.highlighter = hilighter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * set max suggests count
     * @param suggestsCount mTextSuggestsMaxCount
     */
    open fun setTextSuggestsMaxCount(suggestsCount: Int) {
        // Unlike the constructor, this setter does not reset negative counts. The field and
        // manager.config are compared separately, so onConfigChanged runs only when the manager's
        // value actually changes.
        checkProvider(mSuggestManager)
        if (mTextSuggestsMaxCount != suggestsCount) {
            mTextSuggestsMaxCount = suggestsCount
            val manager = mSuggestManager!!
            val managerConfig = manager.config
            if (managerConfig.textSuggestsMaxCount != suggestsCount) {
                managerConfig.textSuggestsMaxCount = suggestsCount
                manager.onConfigChanged()
            }
        }
    }

    open fun setTurboAppConfiguration(config: TurboAppConfig) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        if (!manager.config.turboAppConfig.equals(config)) {
            manager.config.turboAppConfig = config
            manager.onConfigChanged()
        }
    }

    open fun setWordConfiguration(config: WordConfig) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        if (!manager.config.wordConfig.equals(config)) {
            manager.config.wordConfig = config
            manager.onConfigChanged()
        }
    }

    @Deprecated("")
    open fun setWordSuggestsMaxLines(maxLines: Int) {
        checkProvider(mSuggestManager)
        // A value below 1 is logged and ignored, and nothing changes.
        if (maxLines < 1) {
            val logger = Loggers.DEFAULT
            if (logger.isEnabled() && logger.isEnabled()) {
                Log.e("[SSDK:SuggestRichView]",
                    "Word suggests must have at least 1 line! Use WordConfiguration to disable word suggests if needed.")
            }
            return
        }
        if (mMaxWordSuggestsLines != maxLines) {
            mMaxWordSuggestsLines = maxLines
            // The adapter's WordPresentationConfig is changed in place without notifying the
            // adapter. rebuildLayout then assigns the same adapter to the list again.
            val wordConfig = mSuggestViewAdapter!!.wordPresentationConfig
            if (wordConfig.maxLines != maxLines) {
                wordConfig.maxLines = maxLines
            }
            rebuildLayout()
            requestLayout()
        }
    }

    @Deprecated("")
    open fun setWordSuggestsScrollable(scrollable: Boolean) {
        // This requires setProvider. The adapter is notified only when its own config differed,
        // but the layout is rebuilt whenever the field changes.
        check(mSuggestController != null) { "Call setProvider(SuggestProvider) before" }
        if (mScrollableWordSuggests != scrollable) {
            mScrollableWordSuggests = scrollable
            val adapter = mSuggestViewAdapter!!
            val wordConfig = adapter.wordPresentationConfig
            if (wordConfig.scrollable != scrollable) {
                wordConfig.scrollable = scrollable
                adapter.notifyDataSetChanged()
            }
            rebuildLayout()
            requestLayout()
        }
    }

    @Deprecated("")
    open fun setWriteHistory(write: Boolean) {
        checkProvider(mSuggestManager)
        val manager = mSuggestManager!!
        val managerConfig = manager.config
        if (managerConfig.writeHistory != write) {
            managerConfig.writeHistory = write
            manager.onConfigChanged()
        }
    }

    final override fun addOnLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        // This replaces rather than adds. The previously stored listener is taken off the inner
        // list first, and the new one is attached to mSuggestView, not to this view.
        mSuggestView.removeOnLayoutChangeListener(mLayoutChangeListener)
        mLayoutChangeListener = listener
        mSuggestView.addOnLayoutChangeListener(listener)
    }

    fun rebuildLayout() {
        // The *InLayout variants detach the children without requesting a layout, and callers
        // request one themselves afterwards.
        removeAllViewsInLayout()
        // The layout manager's reverse flag follows mIsOmniboxReverse alone, while the shadow and
        // background below use the position-aware isReverse.
        mSuggestViewLayoutManager.reverseLayout = mIsOmniboxReverse

        // Before setProvider this assigns a null adapter.
        mSuggestView.apply { adapter = mSuggestViewAdapter }
        mNavsContainer.apply {
            // The container is emptied first so that the list and the shadow, which already have
            // it as parent, can be added again. The shadow is added second, so it draws over the
            // list.
            removeAllViewsInLayout()
            addView(mSuggestView)
            addView(mShadowView)
        }

        addViewInLayout(mNavsContainer, childCount, generateDefaultLayoutParams())

        // The background fills the remaining height, with a height of 0 and a weight of 1.
        val suggestViewLayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        suggestViewLayout.weight = 1f
        val isReverse = if (mOmniboxPosition == 0) mIsOmniboxReverse else mOmniboxPosition == 2

        mShadowView.apply {
            reverse = isReverse
            applyShadowGravity()
        }

        mBkgView.reverse = isReverse
        val backgroundRes = mBkgView.resolveBackgroundResource()
        if (backgroundRes != -1) {
            mBkgView.setBackgroundResource(backgroundRes)
        }
        // When not reversed, the order is container then background. When reversed, the background
        // goes to index 0, so the order is background then container.
        addViewInLayout(mBkgView, if (!isReverse) childCount else 0, suggestViewLayout)
    }

    fun updateDividersDecoration() {
        // The previous decoration is removed first, so repeated calls never stack divider
        // decorations on the list.
        mSuggestDivider?.let { mSuggestView.removeItemDecoration(it) }
        val decoration = getSuggestsDividersDecoration()
        mSuggestDivider = decoration
        mSuggestView.addItemDecoration(decoration)
    }

    public final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is restored. The children's state is never dispatched, and
        // SavedState carries everything needed.
        dispatchThawSelfOnly(container)
    }

    public final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is saved, so the list and other children contribute nothing
        // to the container.
        dispatchFreezeSelfOnly(container)
    }

    private fun getSuggestsDividersDecoration(): RecyclerView.ItemDecoration {
        // Auto-draw dividers are inflated with a theme wrapper using mSizeConfig.themeResId.
        // Otherwise plain dividers of mSimpleDividerSize pixels are drawn.
        return if (mSuggestsDividerAutoDraw) {
            val inflater = LayoutInflater.from(ContextThemeWrapper(context, mSizeConfig.themeResId))
            DividersDecorationWithInflater(inflater, mSuggestView, mSuggestViewLayoutManager, mDrawOnlyPreDefinedPositions)
        } else {
            PlainDividersDecoration(mSuggestViewLayoutManager, mSimpleDividerSize)
        }
    }

    private fun setInsertArrowShowStrategyInner(strategy: ArrowStrategy) {
        if (ArrowStrategyFirst.ONLY_FIRST == null) {
            ArrowStrategyFirst.ONLY_FIRST = ArrowStrategyFirst(0)
        }
        // The given strategy is always wrapped after ONLY_FIRST and ArrowStrategySecond(1). A new
        // list is built on every call, so once the adapter exists the identity check always passes
        // and every item is rebound.
        val strategyList = ArrowStrategyList(listOf<ArrowStrategy>(ArrowStrategyFirst.ONLY_FIRST, ArrowStrategySecond(1), strategy))
        mInsertArrowStrategy = strategyList
        if (mSuggestController != null) {
            val adapter = mSuggestViewAdapter!!
            if (adapter.insertArrowStrategy !== strategyList) {
                adapter.insertArrowStrategy = strategyList
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window sends an empty query to the manager when a controller exists.
        mSuggestController?.let { it.suggestManager.suggest("") }
    }

    public final override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be a SavedState, or the cast throws ClassCastException.
        val ssState = state as SavedState
        super.onRestoreInstanceState(ssState.superState)

        val config = ssState.mConfig
        mCurrentConfig = config
        // The restored config replaces mCurrentConfig and is rebound to the manager when one
        // exists.
        mSuggestManager?.bindSuggestViewConfig(config)
        setShowIcons(ssState.mIsShowIcons)
        // The divider decoration is rebuilt only when either restored flag differs from the
        // current value.
        val dividerAutoDraw = ssState.mIsFullMode
        val drawOnlyPreDefinedPositions = ssState.mIsScrollable
        if (mSuggestsDividerAutoDraw != dividerAutoDraw || mDrawOnlyPreDefinedPositions != drawOnlyPreDefinedPositions) {
            mSuggestsDividerAutoDraw = dividerAutoDraw
            mDrawOnlyPreDefinedPositions = drawOnlyPreDefinedPositions
            updateDividersDecoration()
        }
        // setDeleteMethods and setCustomSourcesColorsBundle both check for a controller, so
        // restoring state before setProvider throws IllegalStateException.
        setDeleteMethods(ssState.mDeleteMethods)
        setCustomSourcesColorsBundle(ssState.mColorsBundle)
        setScrollable(ssState.mIsSuggestsScrollable)
        setAutoScrollOnLayout(ssState.mIsAutoScrollOnLayout)
        // When the restored type contains the custom marker, the current strategy is kept rather
        // than rebuilt.
        setInsertArrowShowStrategyType(ssState.mInsertArrowShowStrategyType)

        val sizeConfig = mSizeConfig
        val sizeState = ssState.mScaledSizeState
        // Saved sizes are scaled by the current densities. For example, a stored text size of 16.0
        // at scaledDensity 3.0 becomes 48 px, and a padding of 8.0 at density 2.0 becomes 16 px.
        val textSize = (sizeState.textSize * sizeConfig.scaledDensity).toInt()
        if (sizeConfig.textSize != textSize) {
            sizeConfig.textSize = textSize
        }
        val density = sizeConfig.density
        val paddingLeft = (sizeState.paddingLeft * density).toInt()
        if (sizeConfig.paddingLeft != paddingLeft) {
            sizeConfig.paddingLeft = paddingLeft
        }
        val paddingRight = (sizeState.paddingRight * density).toInt()
        if (sizeConfig.paddingRight != paddingRight) {
            sizeConfig.paddingRight = paddingRight
        }
        val dividerSize = (sizeState.dividerSize * density).toInt()
        if (sizeConfig.dividerSize != dividerSize) {
            sizeConfig.dividerSize = dividerSize
        }
        val extraOffset = (sizeState.floatingViewExtraOffset * density).toInt()
        if (sizeConfig.floatingViewExtraOffset != extraOffset) {
            sizeConfig.floatingViewExtraOffset = extraOffset
        }
        // The omnibox position and theme are copied as is, without scaling.
        sizeConfig.omniboxPosition = sizeState.omniboxPosition
        sizeConfig.themeResId = sizeState.themeResId
    }

    public final override fun onSaveInstanceState(): Parcelable {
        // The SavedState is built from the current field values and wraps the parent's state.
        val parentState = super.onSaveInstanceState()
        val sizeConfig = mSizeConfig
        val density = sizeConfig.density

        return SavedState(parentState,
            mCurrentConfig,
            mIsShowFavIcon,
            mScrollableWordSuggests,
            mMaxWordSuggestsLines,
            mSuggestsDividerAutoDraw,
            mDrawOnlyPreDefinedPositions,
            mDeleteMethods,
            mCustomSourcesColorsBundle,
            mIsScrollable,
            mAutoScrollOnLayout,
            mInsertArrowShowStrategyType,

            // sizes are stored unscaled
            SizeState(
                sizeConfig.textSize / sizeConfig.scaledDensity,
                sizeConfig.paddingLeft / density,
                sizeConfig.paddingRight / density,
                sizeConfig.dividerSize / density,
                sizeConfig.floatingViewExtraOffset / density,
                sizeConfig.omniboxPosition,
                sizeConfig.themeResId))
    }

    final override fun removeOnLayoutChangeListener(listener: View.OnLayoutChangeListener?) {
        // This always removes the listener stored by addOnLayoutChangeListener from the inner
        // list, whatever listener is passed in.
        mSuggestView.removeOnLayoutChangeListener(mLayoutChangeListener)
    }
}
