/*
 * Adds to any launch strategy a single step that opens a searchapp URI with an entry point and
 * clid, wrapped in PreferMyPackageLaunchStep.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;

public abstract class SearchappLaunchStrategyHelper {

    public static void addStep(LaunchStrategy launchStrategy, Uri searchappUri,
                               @NonNull AppEntryPoint entryPoint, @Nullable String clid) {
        launchStrategy.addStep(new LaunchStrategies.PreferMyPackageLaunchStep(
                new LaunchStrategies.OpenSearchappUriLaunchStep(searchappUri, entryPoint, clid)));
    }
}
