/*
 * Lock screen opened with memo, hint and password-file extras. It shows the memo, unlocks when the
 * typed text equals the file's contents, toasts the hint, or texts the memo to the number stored
 * in phone.txt. Both files go through read(), which turns any failure into an empty string.
 */
package com.belnevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;

public class locked extends Activity {
	Button remove;
	Button viewhint;
	Button send;
	TextView memoview;
	EditText inputpass;
	String memos;
	String hints;
	String pass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locked);
		remove = (Button) findViewById(R.id.remove);
		viewhint = (Button) findViewById(R.id.viewhint);
		send = (Button) findViewById(R.id.send);
		memoview = (TextView) findViewById(R.id.memoview);
		inputpass = (EditText) findViewById(R.id.inputpass);

		memos = getIntent().getStringExtra("memos");
		hints = getIntent().getStringExtra("hint");
		// Read once at creation; a missing extra or unreadable file leaves pass as "".
		pass = read((File) getIntent().getSerializableExtra("file"));
		memoview.setText(memos);

		remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Exact string match, whitespace included; finishing closes the lock screen.
				if (inputpass.getText().toString().equals(pass)) {
					Toast.makeText(locked.this, "잠금이 해제되었습니다.",
							Toast.LENGTH_SHORT).show();
					finish();
				} else
					Toast.makeText(locked.this, "비밀번호가 틀렸습니다.",
							Toast.LENGTH_SHORT).show();
			}
		});

		viewhint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(locked.this, "힌트: " + hints,
						Toast.LENGTH_SHORT).show();
			}
		});

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read on each press, so a number saved after this screen opened is still used.
				String number = read(new File(getDir("MyFile",
						Context.MODE_PRIVATE), "phone.txt"));
				// A missing file and an empty file both reach this branch, since read() gives ""
				// for either.
				if (number.length() == 0) {
					Toast.makeText(locked.this, "저장된 지인 번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// With null sent and delivery intents no result is reported back, so the toast
				// only means the call returned.
				SmsManager.getDefault().sendTextMessage(number, null, memos,
						null, null);
				Toast.makeText(locked.this, "문자를 보냈습니다." + number,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// Reads what Lock wrote, in the platform default charset; "" when it can't.
	String read(File f) {
		try {
			FileInputStream fin = new FileInputStream(f);
			// For a missing file the constructor above has already thrown, so a zero length here
			// means an empty file.
			byte[] data = new byte[(int) f.length()];
			fin.read(data);
			fin.close();
			return new String(data);
		} catch (Exception e) {
			// Every failure, including a null File, is logged and mapped to the "" that callers
			// check for.
			Log.i("TAG02", e.toString());
			return "";
		}
	}
}
