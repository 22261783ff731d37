/*
 * Keeps an immutable, parcelable snapshot of settings values and screen flags: an optional scheme
 * entry, an optional scheme language, a required dark-mode strategy and eight booleans. The two
 * nested types each pair a domain value with its display text and write themselves into the same
 * Parcel as the outer object. New instances come from the constructor or from the static copy,
 * which takes each field from an old state or from an argument according to a bit mask. equals,
 * hashCode, toString and writeToParcel all walk the fields in declaration order, so a new field
 * belongs in each of them, and the parcel reader must take it at the same position.
 */
package ru.yandex.metro.preferences.ui.root;

import android.os.Parcel;
import android.os.Parcelable;

import text.StringBuilders;

import id.ToStringBuilder;

import ru.yandex.metro.common.domain.model.Language;
import ru.yandex.metro.scheme.domain.model.SchemeSummary;

import kotlin.jvm.internal.Intrinsics;

import ui.darkmode.chooser.DarkMode;

public final class PreferencesRootViewState implements Parcelable {
    /**
     * Android rebuilds instances through this static CREATOR field, and whatever it calls has to
     * read values in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PreferencesRootViewState> CREATOR = new PreferencesRootViewStateCreator();
    /**
     * Can be null because the constructor does not check it; hashCode counts a null here as 0, and
     * writeToParcel writes a 0 marker in its place.
     */
    public final PreferenceScheme scheme;
    /**
     * Also nullable, and handled the same way as scheme in hashCode and writeToParcel.
     */
    public final PreferenceLanguage schemeLanguage;
    /**
     * This is the only reference argument the constructor rejects when null; equals compares it by
     * identity.
     */
    public final DarkMode darkModeStrategy;
    public final boolean isPushNotificationEnabled;
    public final boolean isTouchSelectStationEnabled;
    public final boolean isNfcCardReaderEnabled;
    public final boolean isNfcHardwareAvailable;
    public final boolean isClearHistoryButtonEnabled;
    public final boolean isClearHistoryDialogShown;
    public final boolean isAutoDarkModeAvailable;
    public final boolean isDebugPanelVisible;

    /**
     * Pairs a SchemeSummary with the name shown for it. Both parts are required, and equality and
     * hashing use both of them.
     */
    public static final class PreferenceScheme implements Parcelable {
        public static final Parcelable.Creator<PreferenceScheme> CREATOR = new PreferenceSchemeCreator();
        public final SchemeSummary schemeSummary;
        public final String schemeName;

        public PreferenceScheme(SchemeSummary schemeSummary, String schemeName) {
            // checkNotNullParameter throws on a null argument, so an instance never holds a null
            // part, and hashCode can call both parts without null checks.
            Intrinsics.checkNotNullParameter(schemeSummary, "schemeSummary");
            Intrinsics.checkNotNullParameter(schemeName, "schemeName");
            this.schemeSummary = schemeSummary;
            this.schemeName = schemeName;
        }

        @Override
        public final int describeContents() {
            // A value of 0 declares that no file descriptors travel in the parcel.
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreferenceScheme)) {
                return false;
            }
            PreferenceScheme preferenceScheme = (PreferenceScheme) obj;
            if (!Intrinsics.areEqual(this.schemeSummary, preferenceScheme.schemeSummary)) {
                return false;
            }
            return Intrinsics.areEqual(this.schemeName, preferenceScheme.schemeName);
        }

        @Override
        public final int hashCode() {
            // Gives 31 * summaryHash + nameHash. For example, a name "a" (hash 97) with a summary
            // hash of 2 gives 62 + 97 = 159.
            return this.schemeName.hashCode() + (this.schemeSummary.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // Produces PreferenceScheme(schemeSummary=..., schemeName=...), with the name and the
            // closing parenthesis passed to ToStringBuilder.finish.
            StringBuilder builder = StringBuilders.create("PreferenceScheme(schemeSummary=");
            builder.append(this.schemeSummary);
            builder.append(", schemeName=");
            return ToStringBuilder.finish(builder, this.schemeName, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // writeParcelable stores the summary's class name ahead of its content, so a reader
            // can rebuild it through a class loader; the name string follows it.
            parcel.writeParcelable(this.schemeSummary, flags);
            parcel.writeString(this.schemeName);
        }
    }

    /**
     * Pairs a Language value with its display name. Both are non-null, and equality and hashing
     * follow the same pattern as PreferenceScheme.
     */
    public static final class PreferenceLanguage implements Parcelable {
        public static final Parcelable.Creator<PreferenceLanguage> CREATOR = new PreferenceLanguageCreator();
        public final Language schemeLanguage;
        public final String schemeLanguageDisplayName;

        public PreferenceLanguage(Language schemeLanguage, String schemeLanguageDisplayName) {
            Intrinsics.checkNotNullParameter(schemeLanguage, "schemeLanguage");
            Intrinsics.checkNotNullParameter(schemeLanguageDisplayName, "schemeLanguageDisplayName");
            this.schemeLanguage = schemeLanguage;
            this.schemeLanguageDisplayName = schemeLanguageDisplayName;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreferenceLanguage)) {
                return false;
            }
            PreferenceLanguage preferenceLanguage = (PreferenceLanguage) obj;
            if (!Intrinsics.areEqual(this.schemeLanguage, preferenceLanguage.schemeLanguage)) {
                return false;
            }
            return Intrinsics.areEqual(this.schemeLanguageDisplayName, preferenceLanguage.schemeLanguageDisplayName);
        }

        @Override
        public final int hashCode() {
            return this.schemeLanguageDisplayName.hashCode() + (this.schemeLanguage.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilders.create("PreferenceLanguage(schemeLanguage=");
            builder.append(this.schemeLanguage);
            builder.append(", schemeLanguageDisplayName=");
            return ToStringBuilder.finish(builder, this.schemeLanguageDisplayName, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The language writes itself inline, without the class-name header that
            // writeParcelable would add, so the reader must already know its type and read it
            // before the display name.
            this.schemeLanguage.writeToParcel(parcel, flags);
            parcel.writeString(this.schemeLanguageDisplayName);
        }
    }

    public PreferencesRootViewState(PreferenceScheme scheme, PreferenceLanguage schemeLanguage, DarkMode darkModeStrategy, boolean isPushNotificationEnabled, boolean isTouchSelectStationEnabled, boolean isNfcCardReaderEnabled, boolean isNfcHardwareAvailable, boolean isClearHistoryButtonEnabled, boolean isClearHistoryDialogShown, boolean isAutoDarkModeAvailable, boolean isDebugPanelVisible) {
        // Only darkModeStrategy is checked here; scheme and schemeLanguage are accepted as null.
        Intrinsics.checkNotNullParameter(darkModeStrategy, "darkModeStrategy");
        this.scheme = scheme;
        this.schemeLanguage = schemeLanguage;
        this.darkModeStrategy = darkModeStrategy;
        this.isPushNotificationEnabled = isPushNotificationEnabled;
        this.isTouchSelectStationEnabled = isTouchSelectStationEnabled;
        this.isNfcCardReaderEnabled = isNfcCardReaderEnabled;
        this.isNfcHardwareAvailable = isNfcHardwareAvailable;
        this.isClearHistoryButtonEnabled = isClearHistoryButtonEnabled;
        this.isClearHistoryDialogShown = isClearHistoryDialogShown;
        this.isAutoDarkModeAvailable = isAutoDarkModeAvailable;
        this.isDebugPanelVisible = isDebugPanelVisible;
    }

    // A set bit in mask keeps the value of state; flags without a parameter fall back to false.
    public static PreferencesRootViewState copy(PreferencesRootViewState state, PreferenceScheme scheme, PreferenceLanguage schemeLanguage, DarkMode darkModeStrategy, boolean pushNotificationEnabled, boolean touchSelectStationEnabled, boolean nfcCardReaderEnabled, boolean clearHistoryDialogShown, boolean autoDarkModeAvailable, int mask) {
        // Mask bits map to fields in declaration order: 1 scheme, 2 language, 4 dark mode, 8 push,
        // 16 touch select, 32 NFC reader, 64 NFC hardware, 128 clear-history button, 256
        // clear-history dialog, 512 auto dark mode and 1024 debug panel, so 2047 keeps every
        // field.
        PreferenceScheme newScheme = (mask & 1) != 0 ? state.scheme : scheme;
        PreferenceLanguage newLanguage = (mask & 2) != 0 ? state.schemeLanguage : schemeLanguage;
        DarkMode newDarkModeStrategy = (mask & 4) != 0 ? state.darkModeStrategy : darkModeStrategy;
        boolean newPushNotificationEnabled = (mask & 8) != 0 ? state.isPushNotificationEnabled : pushNotificationEnabled;
        boolean newTouchSelectStationEnabled = (mask & 16) != 0 ? state.isTouchSelectStationEnabled : touchSelectStationEnabled;
        boolean newNfcCardReaderEnabled = (mask & 32) != 0 ? state.isNfcCardReaderEnabled : nfcCardReaderEnabled;
        // Bits 64, 128 and 1024 have no matching argument, so leaving them clear resets those
        // flags to false. For example, mask 1791 (2047 minus 256) keeps everything except the
        // dialog flag, which then comes from clearHistoryDialogShown, while mask 0 also turns off
        // the NFC hardware, clear-history button and debug panel flags.
        boolean newNfcHardwareAvailable = (mask & 64) != 0 ? state.isNfcHardwareAvailable : false;
        boolean newClearHistoryButtonEnabled = (mask & 128) != 0 ? state.isClearHistoryButtonEnabled : false;
        boolean newClearHistoryDialogShown = (mask & 256) != 0 ? state.isClearHistoryDialogShown : clearHistoryDialogShown;
        boolean newAutoDarkModeAvailable = (mask & 512) != 0 ? state.isAutoDarkModeAvailable : autoDarkModeAvailable;
        boolean newDebugPanelVisible = (mask & 1024) != 0 ? state.isDebugPanelVisible : false;
        // The check runs after selection, so a null darkModeStrategy argument passes when bit 4
        // keeps the old, already checked strategy, and fails only when that bit is clear.
        Intrinsics.checkNotNullParameter(newDarkModeStrategy, "darkModeStrategy");
        return new PreferencesRootViewState(newScheme, newLanguage, newDarkModeStrategy, newPushNotificationEnabled, newTouchSelectStationEnabled, newNfcCardReaderEnabled, newNfcHardwareAvailable, newClearHistoryButtonEnabled, newClearHistoryDialogShown, newAutoDarkModeAvailable, newDebugPanelVisible);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferencesRootViewState)) {
            return false;
        }
        PreferencesRootViewState preferencesRootViewState = (PreferencesRootViewState) obj;
        // areEqual treats two nulls as equal, so two states that both lack a scheme or a language
        // match on that field.
        if (!Intrinsics.areEqual(this.scheme, preferencesRootViewState.scheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schemeLanguage, preferencesRootViewState.schemeLanguage)) {
            return false;
        }
        // Compared by identity rather than with equals.
        if (this.darkModeStrategy != preferencesRootViewState.darkModeStrategy) {
            return false;
        }
        if (this.isPushNotificationEnabled != preferencesRootViewState.isPushNotificationEnabled) {
            return false;
        }
        if (this.isTouchSelectStationEnabled != preferencesRootViewState.isTouchSelectStationEnabled) {
            return false;
        }
        if (this.isNfcCardReaderEnabled != preferencesRootViewState.isNfcCardReaderEnabled) {
            return false;
        }
        if (this.isNfcHardwareAvailable != preferencesRootViewState.isNfcHardwareAvailable) {
            return false;
        }
        if (this.isClearHistoryButtonEnabled != preferencesRootViewState.isClearHistoryButtonEnabled) {
            return false;
        }
        if (this.isClearHistoryDialogShown != preferencesRootViewState.isClearHistoryDialogShown) {
            return false;
        }
        if (this.isAutoDarkModeAvailable != preferencesRootViewState.isAutoDarkModeAvailable) {
            return false;
        }
        return this.isDebugPanelVisible == preferencesRootViewState.isDebugPanelVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = (result + field) * 31. Null nested
        // values count as 0 and booleans as 1 or 0, and the last flag is added without a final
        // multiply. With both scheme and language null, the value before the dark-mode hash is (0
        // * 31 + 0) * 31 = 0.
        PreferenceScheme preferenceScheme = this.scheme;
        int languageHash = 0;
        int hashCode = (preferenceScheme == null ? 0 : preferenceScheme.hashCode()) * 31;
        PreferenceLanguage preferenceLanguage = this.schemeLanguage;
        if (preferenceLanguage != null) {
            languageHash = preferenceLanguage.hashCode();
        }
        int result = (this.darkModeStrategy.hashCode() + ((hashCode + languageHash) * 31)) * 31;
        result = (result + (this.isPushNotificationEnabled ? 1 : 0)) * 31;
        result = (result + (this.isTouchSelectStationEnabled ? 1 : 0)) * 31;
        result = (result + (this.isNfcCardReaderEnabled ? 1 : 0)) * 31;
        result = (result + (this.isNfcHardwareAvailable ? 1 : 0)) * 31;
        result = (result + (this.isClearHistoryButtonEnabled ? 1 : 0)) * 31;
        result = (result + (this.isClearHistoryDialogShown ? 1 : 0)) * 31;
        result = (result + (this.isAutoDarkModeAvailable ? 1 : 0)) * 31;
        return result + (this.isDebugPanelVisible ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order inside PreferencesRootViewState(...). Nested
        // values print through their own toString, and a null one prints as null.
        StringBuilder builder = StringBuilders.create("PreferencesRootViewState(scheme=");
        builder.append(this.scheme);
        builder.append(", schemeLanguage=");
        builder.append(this.schemeLanguage);
        builder.append(", darkModeStrategy=");
        builder.append(this.darkModeStrategy);
        builder.append(", isPushNotificationEnabled=");
        builder.append(this.isPushNotificationEnabled);
        builder.append(", isTouchSelectStationEnabled=");
        builder.append(this.isTouchSelectStationEnabled);
        builder.append(", isNfcCardReaderEnabled=");
        builder.append(this.isNfcCardReaderEnabled);
        builder.append(", isNfcHardwareAvailable=");
        builder.append(this.isNfcHardwareAvailable);
        builder.append(", isClearHistoryButtonEnabled=");
        builder.append(this.isClearHistoryButtonEnabled);
        builder.append(", isClearHistoryDialogShown=");
        builder.append(this.isClearHistoryDialogShown);
        builder.append(", isAutoDarkModeAvailable=");
        builder.append(this.isAutoDarkModeAvailable);
        builder.append(", isDebugPanelVisible=");
        return StringBuilders.finish(builder, this.isDebugPanelVisible, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        PreferenceScheme preferenceScheme = this.scheme;
        // A 0 or 1 int ahead of each nullable nested value tells the reader whether a value
        // follows; after a 1, the nested object is written inline.
        if (preferenceScheme == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            preferenceScheme.writeToParcel(parcel, flags);
        }
        PreferenceLanguage preferenceLanguage = this.schemeLanguage;
        if (preferenceLanguage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            preferenceLanguage.writeToParcel(parcel, flags);
        }
        // Stored by constant name, so the reader has to map that same name back to a DarkMode
        // constant.
        parcel.writeString(this.darkModeStrategy.name());
        // Each flag takes a full int, 1 for true and 0 for false, in declaration order.
        parcel.writeInt(this.isPushNotificationEnabled ? 1 : 0);
        parcel.writeInt(this.isTouchSelectStationEnabled ? 1 : 0);
        parcel.writeInt(this.isNfcCardReaderEnabled ? 1 : 0);
        parcel.writeInt(this.isNfcHardwareAvailable ? 1 : 0);
        parcel.writeInt(this.isClearHistoryButtonEnabled ? 1 : 0);
        parcel.writeInt(this.isClearHistoryDialogShown ? 1 : 0);
        parcel.writeInt(this.isAutoDarkModeAvailable ? 1 : 0);
        parcel.writeInt(this.isDebugPanelVisible ? 1 : 0);
    }
}
