/*
 * Builds a four-tab screen in which each tab runs its own activity, started from an explicit
 * intent, and opens on the first tab.
 */
package com.belnevel;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class MainActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		TabHost tabhost = getTabHost();

		// Tabs appear in the order they are added, so index 0 is the Manual tab.
		Intent intent = new Intent().setClass(this, Manual.class);  
		TabHost.TabSpec spec = tabhost.newTabSpec("Manual").setIndicator("소개").setContent(intent);
		tabhost.addTab(spec); 
		
		intent = new Intent().setClass(this, Tab1.class);  
		spec = tabhost.newTabSpec("Set1").setIndicator("센서 설정").setContent(intent);
		tabhost.addTab(spec); 

		intent = new Intent().setClass(this, Lock.class);  
		spec = tabhost.newTabSpec("Set2").setIndicator("잠금 설정").setContent(intent);
		tabhost.addTab(spec); 
		
		intent = new Intent().setClass(this, Credit.class);
		spec = tabhost.newTabSpec("Credit").setIndicator("만든이").setContent(intent);
		tabhost.addTab(spec); 

		// Selects the first tab explicitly on every creation.
		tabhost.setCurrentTab(0);
	}
}
