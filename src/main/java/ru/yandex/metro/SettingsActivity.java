/*
 * Shows the preference screen and keeps its checkboxes in step with stored settings. The
 * background-update choice is read from and saved to AppSettings, the NFC choice lives in the
 * default shared preferences and also turns NfcActivity on or off, and taxi clicks are reported to
 * analytics. A city update runs as a startup request under a cancellable dialog; onCitiesFound
 * then requests the cities AppSettings reports missing, and onUpdateFinished or onUpdateFailed
 * close the dialog with a toast. Pressing back after the city or language changed runs
 * CityChangeTask under a second, non-cancellable dialog instead of leaving. The updateService
 * field is written only through the static setUpdateService accessor, while onCreate binds and
 * onDestroy unbinds with updateServiceConnection.
 */
package ru.yandex.metro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import androidx.appcompat.widget.Toolbar;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.metro.nfc.NfcActivity;
import ru.yandex.metro.update.UpdateService;

import unnamed.ActivityTracker;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.AppSettings;
import unnamed.CityChangeTask;
import unnamed.CityPreferenceHelper;
import unnamed.City;
import unnamed.DialogHelper;
import unnamed.LanguagePreferenceHelper;
import unnamed.Log;
import unnamed.SettingsServiceConnection;
import unnamed.ToolbarNavigationListener;
import unnamed.UpdateException;
import unnamed.UpdateItem;
import unnamed.UpdateListener;

public class SettingsActivity extends PreferenceActivity implements DialogInterface.OnCancelListener,
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, DialogInterface.OnClickListener, UpdateListener {
	private static final String TAG = SettingsActivity.class.getName();
	private CityPreferenceHelper cityPreferenceHelper;
	private PreferenceScreen cityPreferenceScreen;
	private LanguagePreferenceHelper languagePreferenceHelper;
	private PreferenceScreen languagePreferenceScreen;
	/**
	 * Starts from AppSettings' value in onCreate and is written back on every pause.
	 */
	private CheckBoxPreference backgroundPreference;
	private SharedPreferences preferences;
	private CheckBoxPreference nfcPreference;
	private CheckBoxPreference taxiPreference;
	/**
	 * Cancellable dialog covering the whole check-and-download flow; cleared after a successful
	 * update.
	 */
	private ProgressDialog checkProgressDialog;
	/**
	 * Non-cancellable dialog shown while CityChangeTask runs after back is pressed; exposed
	 * through getUpdateProgressDialog.
	 */
	private ProgressDialog updateProgressDialog;
	/**
	 * Fetched again on each resume; null on devices without NFC.
	 */
	private NfcAdapter nfcAdapter;
	private AppSettings appSettings;
	private UpdateService updateService;

	/**
	 * The same instance must be passed to bindService in onCreate and to unbindService in
	 * onDestroy.
	 */
	private final ServiceConnection updateServiceConnection = new SettingsServiceConnection(this);

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);

		appSettings = AppSettings.getInstance(getApplicationContext());

		backgroundPreference = (CheckBoxPreference) findPreference(getString(R.string.background_update_key));
		// The checkbox shows AppSettings' stored value rather than its own persisted one.
		backgroundPreference.setChecked(appSettings.isNotificationsEnabled());

		nfcPreference = (CheckBoxPreference) findPreference(getString(R.string.nfc_key));
		nfcPreference.setOnPreferenceClickListener(this);

		taxiPreference = (CheckBoxPreference) findPreference(getString(R.string.taxi_key));
		taxiPreference.setOnPreferenceClickListener(this);

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Listens for city and language changes; unregistered in onDestroy.
		preferences.registerOnSharedPreferenceChangeListener(this);

		findPreference(getString(R.string.update_cities_key)).setOnPreferenceClickListener(this);
		// BIND_AUTO_CREATE starts the service if it is not already running.
		bindService(new Intent(this, UpdateService.class), updateServiceConnection, Context.BIND_AUTO_CREATE);
		findPreference(getString(R.string.settings_about_button)).setOnPreferenceClickListener(this);

		// onSharedPreferenceChanged compares changed keys against the keys of these two screens.
		cityPreferenceScreen = (PreferenceScreen)getPreferenceScreen().findPreference(getString(R.string.city_pref_key));
		cityPreferenceHelper = new CityPreferenceHelper(cityPreferenceScreen);
		languagePreferenceScreen = (PreferenceScreen)getPreferenceScreen().findPreference(getString(R.string.language_pref_key));
		languagePreferenceHelper = new LanguagePreferenceHelper(languagePreferenceScreen);

		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

		toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));

	}

	/**
	 * Any requested layout is replaced by toolbar_activity, which supplies the toolbar that
	 * onCreate looks up.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.toolbar_activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the city and language keys react. A city change builds a new language helper and
		// updates the language screen, and both changes then refresh the content with
		// onContentChanged.
		if (cityPreferenceScreen.getKey().equals(key) || languagePreferenceScreen.getKey().equals(key)) {
			if (cityPreferenceScreen.getKey().equals(key)) {
				languagePreferenceHelper = new LanguagePreferenceHelper(languagePreferenceScreen);
				languagePreferenceHelper.update(languagePreferenceScreen);
			}

			onContentChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		preferences.unregisterOnSharedPreferenceChangeListener(this);
		unbindService(updateServiceConnection);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		super.onResume();
		ActivityTracker.activityResumed(this);

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);

		// Without an NFC adapter the stored choice is forced to false and the checkbox disabled,
		// so syncNfcPreference reads false.
		if (nfcAdapter == null) {
			preferences.edit().putBoolean(getString(R.string.nfc_key), false).apply();
			nfcPreference.setEnabled(false);
		}

		syncNfcPreference();
	}

	@Override
	public void onPause() {
		super.onPause();
		ActivityTracker.activityPaused(this);
		// Saving on every pause keeps the checkbox value even when the screen is not left through
		// back.
		appSettings.saveNotifications(backgroundPreference.isChecked());
	}

	private void syncNfcPreference() {
		// The default applies only when nothing is stored: true for every language except "tr".
		// With a Turkish locale and no stored value the box is unchecked and NfcActivity is
		// disabled.
		String settingsLanguage = getResources().getConfiguration().locale.getLanguage();
		boolean defaultValue = !"tr".equals(settingsLanguage);
		boolean checked = preferences.getBoolean(getString(R.string.nfc_key), defaultValue);
		nfcPreference.setChecked(checked);
		NfcActivity.setActivityEnabled(this, nfcPreference.isChecked());
	}

	private void saveNfcPreference() {
		boolean checked = nfcPreference.isChecked();
		preferences.edit().putBoolean(getString(R.string.nfc_key), checked).apply();
		NfcActivity.setActivityEnabled(this, checked);
	}

	@SuppressWarnings("deprecation")
    @Override
	public boolean onPreferenceClick(final Preference preference) {
		// Each branch compares the clicked key with a string resource; returning true marks the
		// click as handled.
		if (preference.getKey().equals(getString(R.string.settings_about_button))) {
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);

			return true;
		} else if (preference.getKey().equals(getString(R.string.update_cities_key))) {
			// The dialog is shown before the request starts; cancelling it calls onCancel, which
			// cancels the service's requests.
			showCheckDialog();
			updateService.startStartupRequest(false);

			return true;
		} else if (preference.getKey().equals(getString(R.string.nfc_key))) {
			if (nfcAdapter != null) {
				boolean checked = nfcPreference.isChecked();

				// Turning NFC on while system NFC is off shows a dialog whose positive button,
				// handled in onClick, saves the choice and opens system settings; every other case
				// saves at once.
				if (!nfcAdapter.isEnabled() && checked)
					DialogHelper.showNfcDialog(getFragmentManager(), R.string.nfc_off_dialog_title, R.string.nfc_off_dialog_message,
							R.string.nfc_settings, R.string.cancel);
				else
					saveNfcPreference();
			}

			return nfcAdapter != null;
		} else if (preference.getKey().equals(getString(R.string.taxi_key))) {
			// Reads the stored taxi value with true as the default and reports "On" or "Off"; the
			// method then falls through to return false.
			sendTaxiState(preferences.getBoolean(getString(R.string.taxi_key), true) ? "On" : "Off");
		}

		return false;
	}

	private void showCheckDialog() {
		checkProgressDialog = new ProgressDialog(this);
		checkProgressDialog.setMessage(getString(R.string.update_cities_message));
		checkProgressDialog.setIndeterminate(true);
		checkProgressDialog.setCancelable(true);
		checkProgressDialog.setOnCancelListener(this);
		checkProgressDialog.show();
	}
	
	private void showUpdateDialog() {
		updateProgressDialog = new ProgressDialog(this);
		updateProgressDialog.setMessage(getString(R.string.dialog_select_city_message));
		updateProgressDialog.setCancelable(false);
		updateProgressDialog.setIndeterminate(true);
		updateProgressDialog.show();
	}

	@Override
	public void onCitiesFound(List<UpdateItem> items) {
		// An empty list leaves nothing to check, so the dialog closes with an up-to-date toast.
		if (items.isEmpty()) {
			if (checkProgressDialog != null) {
				checkProgressDialog.dismiss();
			}

			Toast.makeText(this, R.string.update_cities_already_uptodate, Toast.LENGTH_SHORT).show();
		} else {
			// A repeated id keeps the version of its last item. AppSettings compares these pairs
			// and returns the ids to download.
			Map<Integer, Integer> updateMap = new HashMap<Integer, Integer>();

			for (UpdateItem updateItem : items) {
				updateMap.put(updateItem.id, updateItem.version);
			}

			Set<Integer> idsToUpdate = appSettings.findMissingIds(updateMap);

			// Example: items with ids 1 (version 3) and 2 (version 5), with only id 2 reported
			// missing, give an array holding item 2's name. An empty set closes the dialog as up
			// to date.
			if (idsToUpdate != null && idsToUpdate.isEmpty()) {
				if (checkProgressDialog != null) {
					checkProgressDialog.dismiss();
				}

				Toast.makeText(this, R.string.update_cities_already_uptodate, Toast.LENGTH_SHORT).show();
			} else if (idsToUpdate != null) {
				// The array is sized to the set, and names are filled in the order of items, not
				// of the set.
				String[] idsToUpdateArray = new String[idsToUpdate.size()];
				int i = 0;

				for (UpdateItem item : items) {
					if (idsToUpdate.contains(item.id)) {
						idsToUpdateArray[i] = item.name;
						i++;
					}
				}
				// The same dialog stays open with a new message while the download runs.
				checkProgressDialog.setMessage(getString(R.string.update_cities_downloading));
				updateService.startUpdateRequest(false, idsToUpdateArray);
			}
		}
	}

	@Override
	public void onUpdateFinished(List<City> cities, boolean forced) {
		// Cities are saved before the dialog is dismissed and cleared, so a later check creates a
		// fresh dialog.
		appSettings.saveCities(cities, forced);

		if (checkProgressDialog != null) {
			checkProgressDialog.dismiss();
		}

		checkProgressDialog = null;
		Toast.makeText(this, R.string.update_finished_ok, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onUpdateFailed(String uri, Throwable t) {
		if (checkProgressDialog != null) {
			checkProgressDialog.dismiss();
		}

		Log.error(TAG, "onUpdateFailed: " + uri);
		// An UpdateException shows the downloading error text; any other Throwable shows the
		// general cities error.
		Toast.makeText(this, (t instanceof UpdateException) ? R.string.update_downloading_error : R.string.update_cities_error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onBackPressed() {
		// The city defaults to 1 and the language to null; a null language never counts as
		// changed.
		int cityId = preferences.getInt(getString(R.string.city_pref_key), 1);
		String languageCode = preferences.getString(getString(R.string.language_pref_key), null);
		boolean isCityChanged = isCityChanged(cityId);

		// On a change the screen stays open behind the update dialog while CityChangeTask runs on
		// the thread pool; otherwise back leaves normally.
		if (isCityChanged || isLanguageChanged(languageCode)) {
			showUpdateDialog();
			new CityChangeTask(this, cityId, isCityChanged).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Maps a city id to its analytics event: 2 sends CITY_CHOSEN_ST_PETERSBURG, while an id with
	 * no case, such as 3, sends nothing.
	 */
	private void applyCityById(int cityId) {
		AnalyticsEvent event = null;

		switch (cityId) {
		case 1:
			event = AnalyticsEvent.CITY_CHOSEN_MOSCOW;
			break;
		case 2:
			event = AnalyticsEvent.CITY_CHOSEN_ST_PETERSBURG;
			break;
		case 8:
			event = AnalyticsEvent.CITY_CHOSEN_KIEV;
			break;
		case 9:
			event = AnalyticsEvent.CITY_CHOSEN_KHARKOV;
			break;
		case 13:
			event = AnalyticsEvent.CITY_CHOSEN_MINSK;
			break;
		case 100:
			event = AnalyticsEvent.CITY_CHOSEN_ISTANBUL;
			break;
		default:
			break;
		}

		if (event != null) {
			Analytics.send(event);
		}
	}

	private void sendTaxiState(final String state) {
		// Builds {"state":"On"} or {"state":"Off"}; if building throws, the initial string is sent
		// instead.
		String json = "";
		try {
			JSONObject object = new JSONObject();
			object.put("state", state);
			json = object.toString();
		} catch (JSONException ignored) {}

		Analytics.send(AnalyticsEvent.SETTINGS_TAXI, json);
	}

	private boolean isLanguageChanged(String languageCode) {
		return languageCode != null && !appSettings.getSelection().getLanguageCode().equals(languageCode);
	}

	private boolean isCityChanged(int cityId) {
		return appSettings.getSelection().getCityId() != cityId;
	}

	/**
	 * Static accessors expose private fields and applyCityById to code outside the class.
	 */
	public static UpdateService getUpdateService(final SettingsActivity settingsActivity) {
		return settingsActivity.updateService;
	}

	public static UpdateService setUpdateService(final SettingsActivity settingsActivity, final UpdateService newValue) {
		settingsActivity.updateService = newValue;
		return newValue;
	}

	public static void applyCity(final SettingsActivity settingsActivity, final int cityId) {
		settingsActivity.applyCityById(cityId);
	}

	public static AppSettings getAppSettings(final SettingsActivity settingsActivity) {
		return settingsActivity.appSettings;
	}

	public static ProgressDialog getUpdateProgressDialog(final SettingsActivity settingsActivity) {
		return settingsActivity.updateProgressDialog;
	}

	public static String getTag() {
		return TAG;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Runs when the check dialog is cancelled, stopping the service's pending requests.
		updateService.cancelRequests();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the NFC dialog's positive button acts: it saves the choice, then opens NFC settings
		// on Jelly Bean and later, or wireless settings on earlier versions.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String settingsAction = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? Settings.ACTION_NFC_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS;
			saveNfcPreference();
			startActivity(new Intent(settingsAction));
			break;
		}
	}
}
