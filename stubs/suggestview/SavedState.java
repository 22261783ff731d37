// Stand-in for the suggest SDK's SavedState (the maker's outside code; not served): the suggest view's saved state (kept in memory: its configuration is not parcelable)
package suggestview;


import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import manager.SuggestConfig;

public class SavedState extends View.BaseSavedState {
    public final SuggestConfig mConfig;
    public final boolean mIsShowIcons;
    public final boolean mIsWordSuggestsScrollable;
    public final int mWordSuggestsMaxLines;
    public final boolean mIsFullMode;
    public final boolean mIsScrollable;
    public final int mDeleteMethods;
    public final Bundle mColorsBundle;
    public final boolean mIsSuggestsScrollable;
    public final boolean mIsAutoScrollOnLayout;
    public final int mInsertArrowShowStrategyType;
    public final SizeState mScaledSizeState;

    public SavedState(Parcelable superState, SuggestConfig config, boolean showIcons, boolean wordSuggestsScrollable,
                      int wordSuggestsMaxLines, boolean fullMode, boolean scrollable, int deleteMethods,
                      Bundle colorsBundle, boolean suggestsScrollable, boolean autoScrollOnLayout,
                      int insertArrowShowStrategyType, SizeState sizeState) {
        super(superState);
        mConfig = config;
        mIsShowIcons = showIcons;
        mIsWordSuggestsScrollable = wordSuggestsScrollable;
        mWordSuggestsMaxLines = wordSuggestsMaxLines;
        mIsFullMode = fullMode;
        mIsScrollable = scrollable;
        mDeleteMethods = deleteMethods;
        mColorsBundle = colorsBundle;
        mIsSuggestsScrollable = suggestsScrollable;
        mIsAutoScrollOnLayout = autoScrollOnLayout;
        mInsertArrowShowStrategyType = insertArrowShowStrategyType;
        mScaledSizeState = sizeState;
    }
}
