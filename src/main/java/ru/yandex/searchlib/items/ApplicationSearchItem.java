/*
 * Represents an app's launcher activity as a search result. It holds the package, activity and
 * label, draws the title with the lower-cased package name beneath it, and builds an intent that
 * starts that activity. The icon is resolved from the PackageManager on the first getIcon call and
 * cached as a BitmapDrawable. Equality and hash use only the package name, so two items for
 * different activities in one package count as equal.
 */
package ru.yandex.searchlib.items;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.yandex.searchlib.lamesearch.BaseSearchActivity;
import ru.yandex.searchlib.util.GraphicsUtils;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.SuggestItem;

public class ApplicationSearchItem extends SuggestItem {
	private String packageName;
	private String activityName;
	private String appLabel;
	/**
	 * Stays null until getIcon resolves it, unless the icon-taking constructor supplies one.
	 */
	private BitmapDrawable icon = null;

    public ApplicationSearchItem() {
    }

    public String getPackageName() {
        return packageName;
    }

    public ApplicationSearchItem(String title, String url, String packageName, String activityName, String appLabel) {
        super(title, url);
        this.packageName = packageName;
        this.activityName = activityName;
        this.appLabel = appLabel;
    }

    /**
     * The argument order differs from the other constructor: package and activity come first, and
     * there is no url. A non-null icon passed here skips the PackageManager lookup entirely.
     */
    public ApplicationSearchItem(String packageName, String activityName, String title, String appLabel, BitmapDrawable icon) {
        super(title);
        this.packageName = packageName;
        this.activityName = activityName;
        this.appLabel = appLabel;
        this.icon = icon;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public int getViewId() {
        return LayoutIds.lamesearch_z_item_application;
    }

    /**
     * Builds the same MAIN/LAUNCHER intent that getIntent uses and asks the PackageManager for
     * matching activities. If nothing matches, icon stays null and the query runs again on the
     * next call, because only a successful lookup fills the cache.
     */
    public Drawable getIcon(Context context) {
        if (icon == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName(packageName, activityName);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            // Only the first match is used; further matches are ignored.
            if (list.size() != 0) {
                Drawable drawable = list.get(0).loadIcon(pm);
                // Drawables of other types are rasterized through GraphicsUtils, so the cache
                // field always holds a BitmapDrawable.
                icon = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable
                        : new BitmapDrawable(context.getResources(), GraphicsUtils.drawableToBitmap(drawable));
            }
        }
        return icon;
    }

    @Override
	public Intent getIntent(BaseSearchActivity activity) {
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setClassName(packageName, activityName);
		// These are the flags a home launcher uses. The app opens in its own task instead of on
		// the search activity's stack, and an existing task for it is reset if needed.
		launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
				Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		return launcher;
	}

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
	public void drawView(BaseSearchActivity activity, View view) {
        TextView text = ((TextView)view.findViewById(ResourceIds.text));
        TextView line2 = ((TextView)view.findViewById(ResourceIds.comment));
		ImageView image = (ImageView)view.findViewById(ResourceIds.image);
		// getIcon is called twice in this method, but the second call reads the cache when the
		// first one succeeded. When no icon is found, the image view is hidden.
		if (getIcon(activity) == null) {
			image.setVisibility(View.GONE);
		} else {
			image.setVisibility(View.VISIBLE);
		}
        text.setText(getTitle());
		// The second line shows the package name lower-cased with the default locale, not the
		// stored appLabel.
		line2.setText(getPackageName().toLowerCase());
		image.setImageDrawable(getIcon(activity));
	}

	@Override
	public String toString() {
		return "ApplicationSearchItem{" +
				"packageName='" + packageName + '\'' +
				", activityName='" + activityName + '\'' +
				", icon=" + icon +
				'}';
	}

	/**
	 * Only packageName is compared, and it must be non-null on this item. Activity, label and icon
	 * are ignored, which matches hashCode.
	 */
	public boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                ApplicationSearchItem that = (ApplicationSearchItem) o;
                if (!packageName.equals(that.packageName)) {
                    result = false;
                }
            }
        }
		return result;
	}

	public int hashCode() {
		return packageName.hashCode();
	}
}
