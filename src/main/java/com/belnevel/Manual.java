/*
 * Shows a static screen: on creation it only inflates the activity_manual layout and adds no
 * behavior.
 */
package com.belnevel;

import android.app.Activity;
import android.os.Bundle;

public class Manual extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual);
	}
}
