/*
 * Shows the taxi promo screen. It wires the close and taxi buttons to listeners that are given
 * this activity, and reports a banner-shown analytics event each time the activity is created.
 */
package ru.yandex.metro;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.TaxiPromoCloseListener;
import unnamed.TaxiPromoOpenListener;

public class TaxiPromoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_promo);
		findViewById(R.id.close).setOnClickListener(new TaxiPromoCloseListener(this));
		findViewById(R.id.taxi_btn).setOnClickListener(new TaxiPromoOpenListener(this));
        Analytics.report(AnalyticsEvent.TAXI_BANNER_SHOWN);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Passing 0 for both animations suppresses the transition when back closes the screen.
		overridePendingTransition(0, 0);
	}

}
