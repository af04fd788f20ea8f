/*
 * Shows a static screen: on creation it only inflates the activity_credit layout and adds no
 * behavior.
 */
package com.belnevel;

import android.app.Activity;
import android.os.Bundle;

public class Credit extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit);
	}
}
