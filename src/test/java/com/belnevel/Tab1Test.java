/*
 * Robolectric tests of the motion alarm. start() adds an accelerometer to the shadow sensor
 * manager and registers media info for the siren resource. It then sets the lock toggle in tab 2,
 * configures Tab1 in tab 1 and presses start. read() sends readings along z only, so each
 * magnitude equals its z value. The tests trace the running-mean threshold, every alarm action,
 * and exit cleanup.
 */
package com.belnevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

/** The 센서 설정 tab: the motion alarm. */
@RunWith(RobolectricTestRunner.class)
public class Tab1Test {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new test instance per test, so each test gets its own sensor object.
	 */
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

	// Sets locking on or off in the 잠금 설정 tab, then starts sensing in the 센서 설정 tab.
	Tab1 start(boolean lockOn, int sensitivity, boolean... checks) {
		// Must be added before start is pressed so that getDefaultSensor finds it.
		sensors.addSensor(accelerometer);
		// Lets the shadow player prepare the siren resource: 1000 ms duration, no preparation
		// delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.belnevel/" + R.raw.siren),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Setting the lock tab first makes Lock.state match lockOn before any trigger reads it.
		main.getTabHost().setCurrentTab(2);
		((Lock) main.getCurrentActivity()).set.setChecked(lockOn);
		main.getTabHost().setCurrentTab(1);
		Tab1 tab = (Tab1) main.getCurrentActivity();
		tab.seek.setProgress(sensitivity);
		// checks needs three values, in the order siren, vibration, lock screen.
		tab.cb1.setChecked(checks[0]);
		tab.cb2.setChecked(checks[1]);
		tab.cb3.setChecked(checks[2]);
		tab.insensor.performClick();
		return tab;
	}

	void read(float... accelerations) {
		// x and y are 0, so the magnitude is exactly z.
		for (float z : accelerations)
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 0, 0, z }).build());
	}

	@Test
	public void shakeBeyondTheSensitivitySetsOffEachCheckedAction() {
		Tab1 tab = start(true, 5, true, true, true);
		Lock.memo.setText("memo");
		assertEquals("5", tab.seek_tv.getText().toString());
		// 14 − 10 = 4 is not above 5, so both readings join the baseline and the mean is 12.0.
		read(10, 14);
		assertEquals("", tab.ring_acc.getText().toString());
		assertTrue(tab.avr_acc.getText().toString().contains("12.0"));
		// 18 − 12 = 6 exceeds 5, so this reading triggers.
		read(18);
		assertTrue(tab.ring_acc.getText().toString().contains("18.0"));
		assertFalse(sensors.hasListener(tab.listener));
		assertTrue(tab.siren.isPlaying());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(locked.class.getName(), intent.getComponent().getClassName());
		assertEquals("memo", intent.getStringExtra("memos"));
		assertEquals(LockTest.saved("pass.txt"), intent.getSerializableExtra("file"));
	}

	@Test
	public void withLockingOffNoLockScreenAndExitStopsAll() {
		Tab1 tab = start(false, 10, true, false, true);
		// Threshold 10: the first reading, 10, only joins the baseline; 30 − 10 = 20 > 10
		// triggers, but with locking off no activity starts.
		read(10, 30);
		assertTrue(tab.ring_acc.getText().toString().contains("30.0"));
		assertNull(shadowOf(app).getNextStartedActivity());
		// Pressing start again re-registers the listener, so exit has one to remove.
		tab.insensor.performClick();
		tab.exit.performClick();
		assertFalse(sensors.hasListener(tab.listener));
		// The siren exists because cb1 was checked; exit must have stopped it.
		assertFalse(tab.siren.isPlaying());
		assertTrue(tab.isFinishing());
	}
}
