/*
 * Reads transit tickets from NFC tags while this screen is in the foreground and shows either the
 * ticket's details or a status message. Tag intents arrive through onNewIntent. A Mifare
 * Ultralight tag is handed to ReadCardTask, and a Mifare Classic tag is reported as unsupported.
 * The tasks write back through the static setState, setTicket and refreshUi hooks, so the state
 * and ticket fields are shared between them and the activity. updateUi draws whatever those fields
 * hold and starts a delayed RefreshTask through scheduleRefresh. parseTicket turns integer words
 * into a Ticket, and bytesToInts can produce those words from raw bytes.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentFilter.MalformedMimeTypeException;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import ru.yandex.metro.app.MetroApplication;
import unnamed.Analytics;
import unnamed.ReadCardTask;
import unnamed.RefreshTask;
import unnamed.Ticket;
import unnamed.TicketState;

public final class NfcActivity extends Activity {
	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] intentFilters;
	private String[][] techLists;

	/**
	 * Starting in Waiting means the screen shows the waiting prompt with a spinner until a tag is
	 * processed.
	 */
	private TicketState state = TicketState.Waiting;
	private Ticket ticket;
	
	/**
	 * Only the most recent refresh thread is kept; scheduleRefresh interrupts it before replacing
	 * it.
	 */
	private Thread refreshThread;
	
	private DateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");
	
	// Used by the card reading and refresh tasks to update the screen state
	public static TicketState setState(NfcActivity activity, TicketState state) {
		// Returns the value it stores, so a caller can use the call as an expression.
		activity.state = state;
		return state;
	}
	
	public static Ticket setTicket(NfcActivity activity, Ticket ticket) {
		activity.ticket = ticket;
		return ticket;
	}
	
	/**
	 * updateUi changes views, so callers must run this on the UI thread.
	 */
	public static void refreshUi(NfcActivity activity) {
		activity.updateUi();
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nfc);

		// Handles the launching intent before the adapter is set up; a launch whose action is not
		// tech-discovered finishes the activity.
		onNewIntent(getIntent());
		
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// SINGLE_TOP makes dispatched tags reach this running instance through onNewIntent instead
		// of starting a new activity.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

		// Setup an intent filter for techs discovery
		IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
		try {
			ndef.addDataType("*/*");
		} catch (MalformedMimeTypeException e) {
			Log.e("tickets", "fail", e);
		}
		intentFilters = new IntentFilter[] { ndef, };
		
		// Each inner array is matched on its own, so a tag offering either Ultralight or Classic
		// matches.
		techLists = new String[][] {new String[] { MifareUltralight.class.getName() }, new String[] {MifareClassic.class.getName()}};
		updateUi();
		
		Analytics.trackSession(MetroApplication.analyticsContext, MetroApplication.analyticsSession, MetroApplication.analyticsSource);
	}
	public void onResume() {
		super.onResume();
		Analytics.trackSession(MetroApplication.analyticsContext, MetroApplication.analyticsSession, MetroApplication.analyticsSource);
		
		SharedPreferences prn = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prne = prn.edit();
        prne.putBoolean("nfcFirstRun", true);
        prne.commit();
		// The adapter is null on devices without NFC; foreground dispatch is active only between
		// onResume and onPause.
		if (nfcAdapter!=null) nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
	}
	
	public void onPause() {
		super.onPause();
		if (nfcAdapter!=null) nfcAdapter.disableForegroundDispatch(this);
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-inflating the layout gives blank views, so updateUi fills them again.
		setContentView(R.layout.nfc);
		updateUi();
	}
	
	public void onNewIntent(Intent intent) {
		if (intent != null && intent.getAction().equals(NfcAdapter.ACTION_TECH_DISCOVERED)) {
			try {
				Tag tag = (Tag) intent.getExtras().get(NfcAdapter.EXTRA_TAG);
				final MifareUltralight c = MifareUltralight.get(tag);
				
				// Ultralight is checked first; the ticket is cleared so that updateUi shows the
				// processing message while ReadCardTask reads the card.
				if (c != null) {
					this.ticket = null;
					state = TicketState.Processing;
					updateUi();
					
					Log.d("tickets", "ULTRALIGHT");
					
					new ReadCardTask(this, c).execute(c);
				}
				else if (MifareClassic.get(tag) != null) {
					this.ticket = null;
					state = TicketState.Unsupported;
					updateUi();
					
					Log.d("tickets", "CLASSIC");
				}
			} catch (Throwable e) {
				state = TicketState.Error;
				ticket = null;
				updateUi();
			}
		} else {
			finish();
		}
	}
	
	private void updateUi() {
		// A non-null ticket takes priority over the state field.
		if (ticket!=null) {
			findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
			findViewById(R.id.progressLinearLayout).setVisibility(View.GONE);
			
			final TextView tvk = (TextView) findViewById(R.id.ticketNumberTextView);
			// The number is appended right after the label, with no separator.
			tvk.setText(String.format("%s%d", getString(R.string.tickets_ticket_number), ticket.number));
			
			final TextView tvt = (TextView) findViewById(R.id.ticketsLeft);
			tvt.setText(String.format("%s %s", String.valueOf(ticket.tripsLeft), pluralForm(ticket.tripsLeft, R.array.trip_cases, this)));
			
			((TextView) findViewById(R.id.ticketBuyDateTextView)).setText(ticket.buyDate);
			
			final TextView tvdl = (TextView) findViewById(R.id.ticketBestBeforeTextView);
			tvdl.setText(String.format("%d %s", ticket.daysLeft, pluralForm(ticket.daysLeft, R.array.days, this)));
			// Three days or fewer is shown in red, and zero replaces the count with the outdated
			// text.
			if (ticket.daysLeft<=3) {
				tvdl.setTextColor(getResources().getColor(R.color.red));
				if (ticket.daysLeft == 0) {
					tvdl.setText(R.string.tickets_left_outdated);
				}
			}
			else {
				tvdl.setTextColor(getResources().getColor(R.color.black));
			}
			// With a ticket shown, a refresh is scheduled after 15 s; Error uses 3 s and
			// Unsupported 5 s, while Waiting and Processing schedule none.
			scheduleRefresh(15000);
		}
		else {
			findViewById(R.id.mainScrollView).setVisibility(View.GONE);
			findViewById(R.id.progressLinearLayout).setVisibility(View.VISIBLE);
			
			final TextView tvLoading = (TextView) findViewById(R.id.loadingText);
			
			if (state == TicketState.Waiting) {
				findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
				tvLoading.setText(R.string.tickets_waiting);
			}
			if (state == TicketState.Processing) {
				findViewById(R.id.loadingProgress).setVisibility(View.VISIBLE);
				tvLoading.setText(R.string.tickets_processing);
			}
			if (state == TicketState.Error) {
				findViewById(R.id.loadingProgress).setVisibility(View.GONE);
				tvLoading.setText(R.string.tickets_error);
				
				scheduleRefresh(3000);
			} 
			if (state == TicketState.Unsupported) {
				findViewById(R.id.loadingProgress).setVisibility(View.GONE);
				tvLoading.setText(R.string.tickets_unsupported);
				
				scheduleRefresh(5000);
			}
		}
	}
	
	private void scheduleRefresh(int delay) {
		if (refreshThread!=null) {
			refreshThread.interrupt();
		}
		refreshThread = new Thread(new RefreshTask(this, delay));
		refreshThread.start();
	}
	
	/**
	 * Reads c12[1], c12[2], c8[0] and c8[1], so c12 needs at least three elements and c8 at least
	 * two; returns null unless the format nibble is 8.
	 */
	public Ticket parseTicket(int[] c12, int[] c8) {
		int block0 = c12[1];
		int block1 = c12[2];
		
		int validator0 = c8[0];
		int validator1 = c8[1];
		
		// The loop builds the 12-bit mask 0xFFF.
		int mask = 0;
		for (int i=0; i<12; i++) {
			mask = (mask<<1) | 1;
		}
		
		// ticket number
		Ticket ticket = new Ticket();
		// The low 12 bits of block0 are shifted left by 20 and combined with the top 20 bits of
		// block1; for example, block0 = 1 and block1 = 0x00300000 give (1<<20)|0x300 = 1049344.
		ticket.setNumber((((long) (block0&mask))<<20) | ((block1)>>>12));
		
		// check validity date and trips left
		int md = (block1>>8)&0xf;
		
		if (md == 8) {
			// trips left
			ticket.setTripsLeft(validator1>>>16);
			
			// buying day - 1
			int bd = (validator0>>>16) - 1;
			
			// days before outdating
			Calendar today = Calendar.getInstance();
			
			Calendar outdateDateCal = Calendar.getInstance();
			outdateDateCal.set(1992, Calendar.JANUARY, 1);
			outdateDateCal.add(Calendar.DAY_OF_MONTH, bd);
			// Bits 8 to 15 of validator0 add further days; this calendar keeps the current time of
			// day.
			outdateDateCal.add(Calendar.DAY_OF_MONTH, (validator0>>>8)&0xff);
			
			long outdateDateMillis = outdateDateCal.getTimeInMillis();
			long todayMillis = today.getTimeInMillis();
			// The remaining milliseconds are read as a day of the year, so a delta of 2.5 days
			// gives DAY_OF_YEAR 3, minus 1 = 2 days left; when the date is not in the future,
			// tripsLeft is set to 0 and daysLeft is left unset.
			if (outdateDateMillis>todayMillis) {
				long delta = outdateDateMillis-todayMillis; 
				today.setTimeInMillis(delta);
				ticket.setDaysLeft(today.get(Calendar.DAY_OF_YEAR)-1);
			} else ticket.setTripsLeft(0);
			
			// buying date
			Calendar cal = Calendar.getInstance();
			// clear() drops the time fields, so the buy date starts at midnight.
			cal.clear();
			cal.set(1992, Calendar.JANUARY, 1);
			cal.setTimeZone(TimeZone.getDefault()); 
			cal.add(Calendar.DAY_OF_MONTH, bd);
			ticket.setBuyDate(dateFormat.format(cal.getTime()));
		}
		else ticket = null;
		
		return ticket;
	}
	
	/**
	 * Packs each group of 4 bytes big-endian, so {1,2,3,4} becomes 0x01020304; any 1 to 3 trailing
	 * bytes are ignored, and &0xff stops sign extension.
	 */
	public static int[] bytesToInts(byte[] data) {
		int dataSize = data.length/4;
		int[] res = new int[dataSize];
		for (int i=0; i<res.length; i++) {
			int x = 0;
			for (int j=0; j<4; j++) x = (x<<8) | (data[(i<<2)+j]&0xff); 
			res[i] = x;
		}
		return res;
	}
	
	/**
	 * The string array needs three entries, indexed 0 to 2. In ru, uk, ua and be, 21 gives 0, 23
	 * gives 1, and 12 gives 2. In tr, 0 and 1 give 0; otherwise only 1 gives 0, and every other
	 * value gives 2.
	 */
	public static String pluralForm(int n, int stringArray, Context context) {
		n = Math.abs(n);

	    int form;
	    String[] opts = context.getResources().getStringArray(stringArray);
	    String language = Locale.getDefault().getLanguage();

	    form = n!=1 ? 2 : 0; // default
	    if ("ru".equals(language) || "uk".equals(language) || "ua".equals(language) || "be".equals(language)) {
	        form = (n%10==1 && n%100!=11 ? 0 : n%10>=2 && n%10<=4 && (n%100<10 || n%100>=20) ? 1 : 2);
	    } else if ("tr".equals(language)) {
	    	form = n>1 ? 2 : 0;
	    }

	    return opts[form];
	}	
	
	public static boolean hasNfcFeature(Context context) {
		return context.getPackageManager().hasSystemFeature("android.hardware.nfc");
	}
	
	public static boolean isNfcEnabled(Context context) {
		return NfcAdapter.getDefaultAdapter(context).isEnabled();
	}
	
	public static Intent wirelessSettingsIntent() {
		return new Intent(Settings.ACTION_WIRELESS_SETTINGS);
	}
}
