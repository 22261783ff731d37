/*
 * Settings screen that builds its preference list from three XML resources and pairs one checkbox
 * with each provider class from MainSearchManager.getAvailableProviders(). It then removes any
 * entry in the "search_providers" category whose key matches no provider's simple name. onCreate
 * fills every checkbox through loadSettings, and persistSettings, reached through the static
 * saveSettings, writes them back and then calls NotificationStarterHelper.restartOnSettingChanged.
 * Notification, weather and jams flags go through static SearchSettings calls, while provider
 * flags go through the AppSettings2 instance.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.widget.Button;

import java.util.HashSet;

import ru.yandex.searchlib.lamesearch.MainSearchManager;
import ru.yandex.searchlib.notification.NotificationStarterHelper;

import unnamed.AppSettings2;
import unnamed.R;
import unnamed.SaveOnClickListener;
import unnamed.SearchSettings;
import unnamed.ToolbarLongClickListener;

public class MainSettingsActivity extends PreferenceActivity {

	private AppSettings2 prefs;
	private Button okButton;
	private CheckBoxPreference notificationCheckBox;
	private CheckBoxPreference weatherCheckBox;
	private CheckBoxPreference jamsCheckBox;
	private CheckBoxPreference providerCheckBoxes[];
	private Preference versionPreference;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchlib_z_settings_main);
		
		prefs = new AppSettings2(this);
		
		addPreferencesFromResource(R.xml.searchlib_z_preferences_search);
		addPreferencesFromResource(R.xml.searchlib_z_preferences_notification_bar);
		addPreferencesFromResource(R.xml.searchlib_z_preferences_about);
		
		okButton = (Button) findViewById(R.id.okButton);
		okButton.setOnClickListener(new SaveOnClickListener(this));
		versionPreference = findPreference("version");
		// The summary is a formatted string resource filled with the version name, build number
		// and build date strings.
		versionPreference.setSummary(getString(R.string.searchlib_about_version_summary, getString(R.string.searchlib_version_name), getString(R.string.searchlib_build_number), getString(R.string.searchlib_build_date)));
		findViewById(R.id.footer).setOnLongClickListener(new ToolbarLongClickListener(this));
		notificationCheckBox = (CheckBoxPreference) findPreference("notificationCheckBox");
		weatherCheckBox = (CheckBoxPreference) findPreference("weatherCheckBox");
		jamsCheckBox = (CheckBoxPreference) findPreference("jamsCheckBox");
		// Slots follow the iteration order of MainSearchManager.getAvailableProviders(). loadSettings
		// and persistSettings walk the same list by index, so that order must stay stable.
		providerCheckBoxes = new CheckBoxPreference[MainSearchManager.getAvailableProviders().size()];
		
		// Simple names of the available providers, used below to decide which preferences in the
		// provider category stay.
		HashSet<String> providerNames = new HashSet<String>();
		int index = 0;
		for (Class<?> providerClass : MainSearchManager.getAvailableProviders()) {
			// The preference is found by the class's simple name, so each provider needs an XML
			// entry whose key equals that name.
			providerCheckBoxes[index] = (CheckBoxPreference) findPreference(providerClass.getSimpleName());
			providerNames.add(providerClass.getSimpleName());
			index++;
		}
		// Drop provider preferences that have no matching provider class
		PreferenceCategory providerCategory = (PreferenceCategory) findPreference("search_providers");
		// Walks from the last index down so that removing an entry does not shift the positions
		// still to be visited.
		for (int i = providerCategory.getPreferenceCount() - 1; i >= 0; i--) {
			Preference preference = providerCategory.getPreference(i);
			// For example, a preference keyed "Foo" stays only if some available provider class
			// has the simple name Foo.
			if (!providerNames.contains(preference.getKey())) {
				providerCategory.removePreference(preference);
			}
		}
		loadSettings();
	}

	/**
	 * Copies stored values into the checkboxes, advancing index in step with the provider list so
	 * each class meets the slot filled for it in onCreate.
	 */
	private void loadSettings() {
		notificationCheckBox.setChecked(SearchSettings.isNotificationEnabled());
		weatherCheckBox.setChecked(SearchSettings.isWeatherEnabled());
		jamsCheckBox.setChecked(SearchSettings.isJamsEnabled());
		int index = 0;
		for (Class<?> providerClass : MainSearchManager.getAvailableProviders()) {
			// The stored flag is keyed by the fully qualified class name, while the preference
			// itself was found by the simple name.
			providerCheckBoxes[index].setChecked(prefs.isProviderEnabled(providerClass.getName()));
			index++;
		}
	}
	
	/**
	 * Mirror of loadSettings: the same fields in the same order, and the same index walk over the
	 * provider list.
	 */
	private void persistSettings()
	{
		SearchSettings.setNotificationEnabled(notificationCheckBox.isChecked());
		SearchSettings.setWeatherEnabled(weatherCheckBox.isChecked());
		SearchSettings.setJamsEnabled(jamsCheckBox.isChecked());
		int index = 0;
		for (Class<?> providerClass : MainSearchManager.getAvailableProviders()) {
			prefs.setProviderEnabled(providerClass.getName(), providerCheckBoxes[index].isChecked());
			index++;
		}
		// Runs last, once every value has been written.
		NotificationStarterHelper.restartOnSettingChanged(this);
	}
	
	/**
	 * Static wrapper that gives outside callers access to the private persistSettings.
	 */
	public static void saveSettings(MainSettingsActivity settingsActivity)
	{
		settingsActivity.persistSettings();
	}

	/**
	 * Opens this screen with the boolean extra "sources" set to true, and the result comes back to
	 * the caller's onActivityResult under reqCode.
	 */
	public static void startForResult(Activity activity, int reqCode) {
		Intent intent = new Intent(activity, MainSettingsActivity.class);
		intent.putExtra("sources", true);
		activity.startActivityForResult(intent, reqCode);
	}
}
