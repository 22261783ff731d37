/*
 * Reads transit card data over NFC and shows rides left, status and card details. When the tickets
 * setting (default true) is off, creation and every new intent just finish the activity. Each tag
 * intent goes to onNewIntent, which reuses or creates one NfcReader and calls read. Results arrive
 * through showResult, which stores result and state and redraws through updateView. Foreground
 * dispatch runs between onResume and onPause, and onPause also cancels and drops the reader.
 */
package ru.yandex.metro.nfc;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.yandex.metro.BaseActivity;
import ru.yandex.metro.R;

import unnamed.Log;
import unnamed.NfcReader;
import unnamed.NfcResult;
import unnamed.NfcState;
import unnamed.ScanResetRunnable;

public final class NfcActivity extends BaseActivity {
	
	/**
	 * Enables or disables this activity's component at runtime so the system stops or resumes
	 * routing intents to it; DONT_KILL_APP keeps the running process alive.
	 */
	public static void setActivityEnabled(Context ac, boolean state) {
        int i = state ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName componentName = new ComponentName(ac.getApplicationContext(), NfcActivity.class);
        PackageManager pm = ac.getPackageManager();
        pm.setComponentEnabledSetting(componentName, i, PackageManager.DONT_KILL_APP);
	}
    
	private IntentFilter[] intentFilters;
	private String[][] techLists;
    private NfcAdapter nfcAdapter;  
	private PendingIntent pendingIntent;
	private NfcState state = NfcState.Waiting;
	private NfcReader reader = null;
	private NfcResult result;
	private LinearLayout statusLayout;
	/**
	 * Thread that runs the delayed reset; each scheduleReset call interrupts it and replaces it.
	 */
	private Thread scanThread;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  

        if(isNfcEnabled()) {
            Log.debug("tickets", "NFC intent detected");
            setContentView(R.layout.activity_main);  
            // The launching intent is handled before nfcAdapter and the filters are set up; if the
            // reader cannot handle it, onNewIntent calls finish while onCreate carries on.
            onNewIntent(getIntent());
			
			nfcAdapter = NfcAdapter.getDefaultAdapter(this); 
			statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
			updateTopMargin();
			// FLAG_ACTIVITY_SINGLE_TOP makes later tag intents reach this instance through
			// onNewIntent instead of starting a new one.
			pendingIntent = PendingIntent.getActivity(
					this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);  

			IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);  
			try {  
				// The wildcard MIME type lets the filter match tech-discovered intents that carry
				// any data.
				filter.addDataType("*/*");  
			} catch (IntentFilter.MalformedMimeTypeException e) {  
				Log.error("tickets", "fail", e);  
			}  
			intentFilters = new IntentFilter[] { filter, }; 

			// Only Mifare Ultralight and Mifare Classic tags are dispatched; each inner array is a
			// separate alternative.
			techLists = new String[][] { new String[]{ MifareUltralight.class.getName() }, new String[]{ MifareClassic.class.getName() } };

			updateView();
        } else {
        	finish();
        }
    }   
            
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateTopMargin();
	}

   @Override
    public void onResume() {
        super.onResume();
        saveFirstRunFlag();
        // nfcAdapter stays null when onCreate finished early or the device has no adapter.
        if (nfcAdapter != null) {
           nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
        }
    }

	private void updateTopMargin()
	{
		if (statusLayout != null) {
			int topMargin = getResources().getDimensionPixelOffset(R.dimen.status_top_margin);
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			int smallScreenHeightThresh = getResources().getDimensionPixelOffset(R.dimen.status_small_screen_height_thresh);
			// Screens at or below the height threshold get a quarter of the top margin; for
			// example, 80px becomes 20px.
			if (size.y <= smallScreenHeightThresh) {
				topMargin /= 4;
			}
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusLayout.getLayoutParams();
			layoutParams.topMargin = topMargin;
			statusLayout.requestLayout();
		}
	}

    private void saveFirstRunFlag() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("nfcFirstRun", true);
        edit.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
		if (nfcAdapter != null)
		{
			nfcAdapter.disableForegroundDispatch(this);
		}

		// Cancelling stops a read in progress when the activity leaves the foreground; the next
		// intent then builds a new reader.
		if (reader != null) {
			reader.cancel();
			reader = null;
		}
    }  
      
    @Override  
    public void onNewIntent(Intent intent) {  
		// Intents the reader cannot handle, or that arrive after tickets were disabled, close the
		// activity.
		if (!NfcReader.canHandle(intent) || !isNfcEnabled())  {
			finish();
			return;
		}
		
		try {
			if (reader == null) {
				reader = new NfcReader(this);
			}
			else {
				// An existing reader is cancelled before reuse so the previous read does not run
				// alongside the new one.
				reader.cancel();
			}
	
			reader.read(intent);
		}
		catch(Throwable ex) {
			if (reader != null) {
				reader.cancel();
			}
			reader = null;
			showResult(null, NfcState.Error);
		}
    }
 
	private boolean isNfcEnabled()
	{
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		String key = getString(R.string.key_settings_tickets);
		boolean isNfcEnabled = p.getBoolean(key, true);
		return isNfcEnabled;
	}
    
	public void showResult(NfcResult result, NfcState state) {
		
		this.result = result;
		this.state = state;
		
		updateView();
	}

	private void updateView() {
		if (result != null) {
			findViewById(R.id.resultGroup).setVisibility(View.VISIBLE);
			findViewById(R.id.waitingGroup).setVisibility(View.GONE);
			findViewById(R.id.processingText).setVisibility(View.GONE);
		
			int ridesLeft = result.getRidesLeft();
			
			((TextView)findViewById(R.id.ridesLeftBig)).setText(Integer.toString(ridesLeft));			
			((TextView)findViewById(R.id.ridesLeftSmall)).setText(getResources().getQuantityString(R.plurals.ridesCount, ridesLeft, ridesLeft));

			TextView statusText = (TextView)findViewById(R.id.statusText);
	
			int status = result.getStatus();
			// A status above 3 uses the bad color. Status 0 shows the success text; any other
			// value shows a pluralized warning count, so 2 shows two warnings in the ok color.
			if (status > 3) {
				statusText.setTextColor(getResources().getColor(R.color.text_nfc_bad));
			}
			else {
				statusText.setTextColor(getResources().getColor(R.color.text_nfc_ok));
			}
			
			if (status == 0) {			
				statusText.setText(R.string.nv_success);
			}
			else {
				statusText.setText(getResources().getQuantityString(R.plurals.warnings, status, status));
			}
			 
			((TextView)findViewById(R.id.cardNumberText)).setText(String.format("%s %d", getString(R.string.card_number), result.getCardNumber()));	
			((TextView)findViewById(R.id.cardTypeText)).setText(String.format("%s %s", getString(R.string.card_type), result.getCardType(this)));
			
			// Results schedule a reset after 15 seconds, errors after 3 and unsupported tags after
			// 5; Waiting and Processing schedule none.
			scheduleReset(15000);
		}
		else { 
			// All three groups are hidden first, then at most one is made visible for the current
			// state.
			findViewById(R.id.resultGroup).setVisibility(View.GONE);
			findViewById(R.id.waitingGroup).setVisibility(View.GONE);
			findViewById(R.id.processingText).setVisibility(View.GONE);
			
			TextView statusText = (TextView)findViewById(R.id.processingText); 
			if (state == NfcState.Waiting) {
				findViewById(R.id.waitingGroup).setVisibility(View.VISIBLE);
			}
			
			if (state == NfcState.Processing) {
				findViewById(R.id.processingText).setVisibility(View.VISIBLE);
				statusText.setText(R.string.nv_processing);
			}

			if (state == NfcState.Error) {
				findViewById(R.id.processingText).setVisibility(View.VISIBLE);
				statusText.setText(R.string.nv_error);
				scheduleReset(3000);
			}
			
			if (state == NfcState.Unsupported) {
				findViewById(R.id.processingText).setVisibility(View.VISIBLE);
				statusText.setText(R.string.nv_unsupported);
				scheduleReset(5000);
			}
		}
	}
	
	private void scheduleReset(int delay) {
		
		// The previous reset thread is interrupted before a new one starts with the new delay.
		if (scanThread != null) {
			scanThread.interrupt();
		}
		
		scanThread = new Thread(new ScanResetRunnable(this, delay));
		scanThread.start();
	}
}
