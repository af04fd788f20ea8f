/*
 * Checks that there are four tabs and that the first tab shows a screen whose first text mentions
 * 센서 설정:. Selecting each tab by index must show the expected title and host the expected activity
 * class.
 */
package com.belnevel;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: MainActivity with its four tabs, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensEachTab() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TabHost tabhost = main.getTabHost();
		// The content view's first child is the root of the first tab's layout, read here as text.
		ViewGroup intro = (ViewGroup) main.getCurrentActivity().findViewById(android.R.id.content);
		assertTrue(((TextView) intro.getChildAt(0)).getText().toString().contains("센서 설정:"));
		String[] names = { "소개", "센서 설정", "잠금 설정", "만든이" };
		Class<?>[] screens = { Manual.class, Tab1.class, Lock.class, Credit.class };
		assertEquals(4, tabhost.getTabWidget().getTabCount());
		for (int i = 0; i < 4; i++) {
			tabhost.setCurrentTab(i);
			// Each title comes from the tab indicator's standard title view.
			TextView title = tabhost.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(names[i], title.getText());
			assertEquals(screens[i], main.getCurrentActivity().getClass());
		}
	}
}
