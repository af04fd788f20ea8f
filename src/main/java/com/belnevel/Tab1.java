/*
 * Implements a motion alarm. Pressing insensor resets the baseline and registers an accelerometer
 * listener. Each reading's magnitude is then compared with the mean of the earlier readings. Once
 * it exceeds that mean by more than the seek bar value, the listener unregisters itself and fires
 * each checked action: a siren, a one-second vibration, and, when Lock.state is 1, the locked
 * screen. The exit button unregisters, stops the siren if one was created, and finishes.
 */
package com.belnevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class Tab1 extends Activity {
	SensorManager sm;
	MediaPlayer siren;
	CheckBox cb1;
	CheckBox cb2;
	CheckBox cb3;
	SeekBar seek;
	TextView seek_tv;
	TextView avr_acc;
	TextView ring_acc;
	Button insensor;
	Button exit;
	/**
	 * Running total and count of magnitudes since the last start press; the start button resets
	 * them and only the listener adds to them.
	 */
	double sum;
	int count;

	SensorEventListener listener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] v = event.values;
			// Vector length of the three axes, so direction doesn't matter; for example (0, 0, 10)
			// gives 10.0.
			double acc = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
			// count > 0 avoids dividing by zero and makes the first reading always join the
			// baseline. For example, with threshold 5, readings 10 and 14 give a mean of 12, and
			// then 18 − 12 = 6 > 5 triggers. The triggering reading is never added to sum.
			if (count > 0 && acc - sum / count > seek.getProgress()) {
				ring_acc.setText("감지된 가속도: " + acc);
				// Unregistering first means each start press can fire the actions only once.
				sm.unregisterListener(listener);
				if (cb1.isChecked()) {
					// A new player is created on each trigger; siren keeps the latest so exit can
					// stop it.
					siren = MediaPlayer.create(Tab1.this, R.raw.siren);
					siren.start();
				}
				if (cb2.isChecked())
					((Vibrator) getSystemService(Context.VIBRATOR_SERVICE))
							.vibrate(1000);
				// Lock.state and Lock.memo are static fields of the lock tab, read here from
				// another activity.
				if (cb3.isChecked() && Lock.state == 1) {
					Intent intent = new Intent(Tab1.this, locked.class);
					intent.putExtra("memos", Lock.memo.getText().toString());
					// Passes the File itself, which is Serializable; locked reads the password
					// from it.
					intent.putExtra("file", new File(getDir("MyFile",
							Context.MODE_PRIVATE), "pass.txt"));
					startActivity(intent);
				}
				return;
			}
			sum += acc;
			count++;
			avr_acc.setText("평균 가속도: " + sum / count);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab1);
		sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		cb1 = (CheckBox) findViewById(R.id.cb1);
		cb2 = (CheckBox) findViewById(R.id.cb2);
		cb3 = (CheckBox) findViewById(R.id.cb3);
		seek = (SeekBar) findViewById(R.id.seek);
		seek_tv = (TextView) findViewById(R.id.seek_tv);
		avr_acc = (TextView) findViewById(R.id.avr_acc);
		ring_acc = (TextView) findViewById(R.id.ring_acc);
		insensor = (Button) findViewById(R.id.insensor);
		exit = (Button) findViewById(R.id.exit);

		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				seek_tv.setText(String.valueOf(progress));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		insensor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resetting here gives each start press a fresh baseline, so the first reading
				// after it can never trigger.
				sum = 0;
				count = 0;
				sm.registerListener(listener,
						sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_GAME);
				Toast.makeText(Tab1.this, "감지를 시작합니다.", Toast.LENGTH_SHORT)
						.show();
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sm.unregisterListener(listener);
				// siren stays null until a trigger happens with cb1 checked.
				if (siren != null)
					siren.stop();
				finish();
			}
		});
	}
}
