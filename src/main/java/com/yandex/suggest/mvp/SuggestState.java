/*
 * Mutable holder for everything a suggest request needs: user identity, session, location,
 * language, previous queries, search-history flags, and one configuration object for each suggest
 * feature. The no-argument constructor gives each feature configuration its DEFAULT and sets the
 * mode to "default". The copy constructor rebuilds only the user identity and shares every other
 * reference. writeToParcel and the Parcel constructor move all fields through Android parcels in
 * one fixed order.
 */
package com.yandex.suggest.mvp;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.ads.AdsConfiguration;
import com.yandex.suggest.div.DivConfiguration;
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration;
import com.yandex.suggest.fact.FactConfiguration;
import com.yandex.suggest.omniurl.OmniUrl;
import com.yandex.suggest.richnav.RichNavsConfiguration;
import com.yandex.suggest.turbo.TurboAppConfiguration;
import com.yandex.suggest.word.WordConfiguration;

import m4.CreatorById;

import nc.Logs;

import y3.DebugFlags;

public class SuggestState implements Parcelable {
    /**
     * Creator obtained from CreatorById with id 23, the same mechanism the feature configurations
     * use with their own ids.
     */
    public static final Parcelable.Creator<SuggestState> CREATOR = new CreatorById(23);
    public AdsConfiguration mAdsConfiguration;
    public DivConfiguration mDivConfiguration;
    public EnrichmentContextConfiguration mEnrichmentContextConfiguration;
    public FactConfiguration mFactConfiguration;
    public boolean mIsSessionStarted;
    public String mLangId;
    /**
     * Location and region are boxed so they can be null; writeValue and readValue keep that null
     * across a parcel.
     */
    public Double mLatitude;
    public Double mLongitude;
    public OmniUrl mOmniUrl;
    public String mPrevPrefetchQuery;
    public String mPrevUserQuery;
    public Integer mRegionId;
    public RichNavsConfiguration mRichNavsConfiguration;
    public SearchContext mSearchContext;
    public String mSessionId;
    public boolean mShowSearchHistory;
    public String mSuggestMode;
    public int mSuggestRequestType;
    public String mTab;
    public TurboAppConfiguration mTurboAppConfiguration;
    public UserIdentity mUserIdentity;
    public int mWordSuggestsCount;
    public WordConfiguration mWordsConfiguration;
    public boolean mWriteSearchHistory;

    /**
     * Fields not set here start as null, false or 0, including session id, location, region,
     * language, search context, tab, previous queries and OmniUrl.
     */
    public SuggestState() {
        // Built from an empty builder so mUserIdentity is non-null from the start.
        this.mUserIdentity = new UserIdentity.Builder().build();
        this.mAdsConfiguration = AdsConfiguration.DEFAULT;
        this.mRichNavsConfiguration = RichNavsConfiguration.DEFAULT;
        this.mFactConfiguration = FactConfiguration.DEFAULT;
        this.mTurboAppConfiguration = TurboAppConfiguration.DEFAULT;
        this.mDivConfiguration = DivConfiguration.DEFAULT;
        this.mWordsConfiguration = WordConfiguration.DEFAULT;
        this.mEnrichmentContextConfiguration = EnrichmentContextConfiguration.DEFAULT;
        this.mSuggestMode = "default";
    }

    /**
     * Copies field by field. Only the user identity is rebuilt through its builder;
     * configurations, search context and OmniUrl are shared by reference, so a later change to a
     * mutable one, such as AdsConfiguration.mHasRequery, shows in both states.
     */
    public SuggestState(SuggestState suggestState) {
        this.mUserIdentity = UserIdentity.Builder.fromIdentity(suggestState.mUserIdentity).build();
        this.mSessionId = suggestState.mSessionId;
        this.mLatitude = suggestState.mLatitude;
        this.mLongitude = suggestState.mLongitude;
        this.mRegionId = suggestState.mRegionId;
        this.mLangId = suggestState.mLangId;
        this.mSearchContext = suggestState.mSearchContext;
        this.mIsSessionStarted = suggestState.mIsSessionStarted;
        this.mWordSuggestsCount = suggestState.mWordSuggestsCount;
        this.mWriteSearchHistory = suggestState.mWriteSearchHistory;
        this.mShowSearchHistory = suggestState.mShowSearchHistory;
        this.mTab = suggestState.mTab;
        this.mPrevPrefetchQuery = suggestState.mPrevPrefetchQuery;
        this.mPrevUserQuery = suggestState.mPrevUserQuery;
        this.mRichNavsConfiguration = suggestState.mRichNavsConfiguration;
        this.mAdsConfiguration = suggestState.mAdsConfiguration;
        this.mFactConfiguration = suggestState.mFactConfiguration;
        this.mTurboAppConfiguration = suggestState.mTurboAppConfiguration;
        this.mOmniUrl = suggestState.mOmniUrl;
        this.mSuggestRequestType = suggestState.mSuggestRequestType;
        this.mDivConfiguration = suggestState.mDivConfiguration;
        this.mWordsConfiguration = suggestState.mWordsConfiguration;
        this.mEnrichmentContextConfiguration = suggestState.mEnrichmentContextConfiguration;
        this.mSuggestMode = suggestState.mSuggestMode;
    }

    public final void setSessionId(String sessionId) {
        // Logging runs only when DebugFlags reports enabled and happens before the assignment; the
        // field is set either way.
        if (DebugFlags.isEnabled()) {
            Logs.debug("[SSDK:SuggestState]", "Is started session = " + sessionId);
        }
        this.mSessionId = sessionId;
    }

    public final void setSessionStarted(boolean sessionStarted) {
        // Same pattern as setSessionId, applied to the started flag.
        if (DebugFlags.isEnabled()) {
            Logs.debug("[SSDK:SuggestState]", "Is started session = " + sessionStarted);
        }
        this.mIsSessionStarted = sessionStarted;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Some labels differ from field names: mTab prints as mExperimentString, mWordSuggestsCount as
     * mTextSuggestsMaxCount and mSuggestRequestType as mSuggestFilterMode. mSuggestMode and
     * mTurboAppConfiguration are not printed.
     */
    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SuggestState{mSessionId='");
        builder.append(this.mSessionId);
        builder.append('\'');
        builder.append(", mUserIdentity=");
        builder.append(this.mUserIdentity);
        builder.append(", mLatitude=");
        builder.append(this.mLatitude);
        builder.append(", mLongitude=");
        builder.append(this.mLongitude);
        builder.append(", mRegionId=");
        builder.append(this.mRegionId);
        builder.append(", mLangId='");
        // appendValue receives the value, the closing quote and the next label in one call, so
        // that label is not appended separately afterwards.
        StringBuilders.appendValue(builder, this.mLangId, '\'', ", mSearchContext=");
        builder.append(this.mSearchContext);
        builder.append(", mTextSuggestsMaxCount=");
        builder.append(this.mWordSuggestsCount);
        builder.append(", mSessionStarted=");
        builder.append(this.mIsSessionStarted);
        builder.append(", mWriteSearchHistory=");
        builder.append(this.mWriteSearchHistory);
        builder.append(", mShowSearchHistory=");
        builder.append(this.mShowSearchHistory);
        builder.append(", mExperimentString='");
        StringBuilders.appendValue(builder, this.mTab, '\'', ", mPrevPrefetchQuery='");
        StringBuilders.appendValue(builder, this.mPrevPrefetchQuery, '\'', ", mPrevUserQuery='");
        StringBuilders.appendValue(builder, this.mPrevUserQuery, '\'', ", mAdsConfiguration=");
        builder.append(this.mAdsConfiguration);
        builder.append(", mRichNavsConfiguration=");
        builder.append(this.mRichNavsConfiguration);
        builder.append(", mFactConfiguration=");
        builder.append(this.mFactConfiguration);
        builder.append(", mDivConfiguration=");
        builder.append(this.mDivConfiguration);
        builder.append(", mWordConfiguration=");
        builder.append(this.mWordsConfiguration);
        builder.append(", mEnrichmentContextConfiguration=");
        builder.append(this.mEnrichmentContextConfiguration);
        builder.append(", mOmniUrl=");
        builder.append(this.mOmniUrl);
        builder.append(", mSuggestFilterMode=");
        builder.append(this.mSuggestRequestType);
        builder.append('}');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each boxed value with its type, so a null coordinate or region survives
        // the round trip.
        parcel.writeValue(this.mLatitude);
        parcel.writeValue(this.mLongitude);
        parcel.writeValue(this.mRegionId);
        parcel.writeString(this.mLangId);
        // writeParcelable records the object's class before its data, so the reader can rebuild
        // whichever SearchContext implementation was stored, or null.
        parcel.writeParcelable(this.mSearchContext, i);
        // Booleans are written as single bytes, 1 or 0.
        parcel.writeByte(this.mIsSessionStarted ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.mWordSuggestsCount);
        parcel.writeByte(this.mWriteSearchHistory ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mShowSearchHistory ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mTab);
        parcel.writeParcelable(this.mUserIdentity, i);
        parcel.writeString(this.mPrevPrefetchQuery);
        parcel.writeString(this.mPrevUserQuery);
        parcel.writeString(this.mSessionId);
        parcel.writeParcelable(this.mRichNavsConfiguration, i);
        parcel.writeParcelable(this.mAdsConfiguration, i);
        parcel.writeParcelable(this.mFactConfiguration, i);
        parcel.writeParcelable(this.mTurboAppConfiguration, i);
        parcel.writeParcelable(this.mOmniUrl, i);
        parcel.writeInt(this.mSuggestRequestType);
        parcel.writeParcelable(this.mDivConfiguration, i);
        parcel.writeParcelable(this.mWordsConfiguration, i);
        parcel.writeParcelable(this.mEnrichmentContextConfiguration, i);
        parcel.writeString(this.mSuggestMode);
    }

    /**
     * Mirror of writeToParcel. Each read must line up with the write at the same position.
     */
    public SuggestState(Parcel parcel) {
        // readValue uses the type tag written by writeValue; Double's class loader is passed for
        // the lookup.
        this.mLatitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.mLongitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.mRegionId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.mLangId = parcel.readString();
        // The stored implementation class is resolved through the loader of the SearchContext
        // interface.
        this.mSearchContext = (SearchContext) parcel.readParcelable(SearchContext.class.getClassLoader());
        this.mIsSessionStarted = parcel.readByte() != 0;
        this.mWordSuggestsCount = parcel.readInt();
        this.mWriteSearchHistory = parcel.readByte() != 0;
        this.mShowSearchHistory = parcel.readByte() != 0;
        this.mTab = parcel.readString();
        UserIdentity userIdentity = (UserIdentity) parcel.readParcelable(UserIdentity.class.getClassLoader());
        // A missing identity is replaced with an empty built one, so mUserIdentity stays non-null.
        // The feature configurations read below get no such fallback and come back null if they
        // were written as null.
        this.mUserIdentity = userIdentity == null ? new UserIdentity.Builder().build() : userIdentity;
        this.mPrevPrefetchQuery = parcel.readString();
        this.mPrevUserQuery = parcel.readString();
        this.mSessionId = parcel.readString();
        this.mRichNavsConfiguration = (RichNavsConfiguration) parcel.readParcelable(RichNavsConfiguration.class.getClassLoader());
        this.mAdsConfiguration = (AdsConfiguration) parcel.readParcelable(AdsConfiguration.class.getClassLoader());
        this.mFactConfiguration = (FactConfiguration) parcel.readParcelable(FactConfiguration.class.getClassLoader());
        this.mTurboAppConfiguration = (TurboAppConfiguration) parcel.readParcelable(TurboAppConfiguration.class.getClassLoader());
        this.mOmniUrl = (OmniUrl) parcel.readParcelable(OmniUrl.class.getClassLoader());
        this.mSuggestRequestType = parcel.readInt();
        this.mDivConfiguration = (DivConfiguration) parcel.readParcelable(DivConfiguration.class.getClassLoader());
        this.mWordsConfiguration = (WordConfiguration) parcel.readParcelable(WordConfiguration.class.getClassLoader());
        this.mEnrichmentContextConfiguration = (EnrichmentContextConfiguration) parcel.readParcelable(EnrichmentContextConfiguration.class.getClassLoader());
        // Read last, matching its final position in writeToParcel.
        this.mSuggestMode = parcel.readString();
    }
}
