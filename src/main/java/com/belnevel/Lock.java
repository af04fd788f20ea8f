/*
 * Lets the user turn a lock feature on or off with a checkbox whose state is kept in the private
 * preferences file "cb4". While the feature is on, the user can edit a memo and a hint, save a
 * password and a contact phone number to files in the app's private "MyFile" directory, and open
 * the locked screen with those values. The checkbox listener and the restore block at the end of
 * onCreate apply the same enabled or disabled state to the three buttons and two text fields.
 */
package com.belnevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Lock extends Activity {
	/**
	 * Shared by both dialogs' OK handlers; each handler opens, writes and closes its own stream,
	 * so no stream stays open between clicks.
	 */
	FileOutputStream fout;
	/**
	 * Null until the password dialog's OK button is pressed; after that it points at pass.txt and
	 * is what the lock button passes on.
	 */
	File file;
	Button lockpage;
	Button savepass;
	Button sendmsn;
	CheckBox set;
	SharedPreferences pref4;
	SharedPreferences.Editor edit4;
	EditText hint;
	/**
	 * Static, so this reference is held at class level rather than per instance.
	 */
	static EditText memo;
	/**
	 * Mirrors the checkbox: 1 while it is checked and 0 while it is not.
	 */
	static int state = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		// A single boolean under the key "cb4" keeps the checkbox state across launches; it is
		// read back at the end of onCreate.
		pref4 = getSharedPreferences("cb4", MODE_PRIVATE);
		edit4 = pref4.edit();
		set = (CheckBox) findViewById(R.id.setcheck);
		memo = (EditText) findViewById(R.id.editText1);
		hint = (EditText) findViewById(R.id.editText4);
		lockpage = (Button) findViewById(R.id.lockpage);
		savepass = (Button) findViewById(R.id.savepass);
		sendmsn = (Button) findViewById(R.id.phonebtn);

		// 비활성화
		memo.setEnabled(false);
		hint.setEnabled(false);
		lockpage.setEnabled(false);
		savepass.setEnabled(false);
		sendmsn.setEnabled(false);

		// The placeholder is set as real content, so unless the user edits it, this text is what
		// the lock button sends as the memo.
		memo.setText("사용자를 나타낼 정보를 입력하시오.");
		// Together with the next line, this lets the memo wrap onto several lines.
		memo.setHorizontallyScrolling(false);
		memo.setSingleLine(false);
		hint.setText("비밀번호의 힌트를 입력하시오.");

		sendmsn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The layout is inflated fresh on each click; once it is set as the dialog's view,
				// findViewById on the dialog reaches its setphone field.
				LinearLayout linear = (LinearLayout) View.inflate(Lock.this,
						R.layout.phone, null);
				new AlertDialog.Builder(Lock.this)
						.setTitle("지인의 핸드폰 번호를 입력하시오")
						.setIcon(R.drawable.ic_launcher)
						.setView(linear)
						.setPositiveButton("확인",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										EditText phone1 = (EditText) ((AlertDialog) dialog)
												.findViewById(R.id.setphone);
										// This is a local File, so saving a phone number leaves
										// the file field, and therefore what the lock button
										// sends, unchanged.
										File file = new File(getDir("MyFile",
												Context.MODE_PRIVATE), "phone.txt");
										try {
											// With append set to false, each save replaces the
											// previous number instead of adding to it; the bytes
											// come from getBytes, which uses the platform default
											// charset.
											fout = new FileOutputStream(file,
													false);
											fout.write(phone1.getText().toString()
													.getBytes());
											fout.close();
										} catch (Exception e) {
											Log.i("TAG02", e.toString());
										}

										// The catch only logs the exception, so this success toast
										// appears even if the write failed.
										Toast.makeText(
												Lock.this,
												"성공적으로 번호를 저장하였습니다."
														+ phone1.getText(),
												Toast.LENGTH_SHORT).show();
									}
								})
						.setNegativeButton("취소",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Toast.makeText(Lock.this,
												"지인 번호 설정이 취소되었습니다.",
												Toast.LENGTH_SHORT).show();
									}
								}).show();
			}
		});

		set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// When checked, all three buttons and both fields become enabled and clickable,
				// state becomes 1, and true is committed; when unchecked, each of these is
				// reversed.
				if (isChecked) {
					lockpage.setClickable(true);
					sendmsn.setClickable(true);
					sendmsn.setEnabled(true);
					savepass.setEnabled(true);
					savepass.setClickable(true);
					lockpage.setEnabled(true);
					memo.setEnabled(true);
					hint.setEnabled(true);
					state = 1;
					// commit writes synchronously, so the value is on disk before the handler
					// returns.
					edit4.putBoolean("cb4", true);
					edit4.commit();
				} else {
					lockpage.setClickable(false);
					savepass.setClickable(false);
					sendmsn.setClickable(false);
					sendmsn.setEnabled(false);
					lockpage.setEnabled(false);
					savepass.setEnabled(false);
					memo.setEnabled(false);
					state = 0;
					hint.setEnabled(false);
					edit4.putBoolean("cb4", false);
					edit4.commit();
				}
			}
		});

		lockpage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Lock.this, locked.class);
				intent.putExtra("memos", memo.getText().toString());
				intent.putExtra("hint", hint.getText().toString());
				// Passes pass.txt once the password dialog was confirmed in this instance, else
				// null.
				intent.putExtra("file", file);

				startActivity(intent);
			}
		});

		savepass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LinearLayout linear = (LinearLayout) View.inflate(Lock.this,
						R.layout.passdialog, null);
				new AlertDialog.Builder(Lock.this)
						.setTitle("비밀번호를 셋팅하시오")
						.setIcon(R.drawable.ic_launcher)
						.setView(linear)
						.setPositiveButton("확인",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										EditText pass1 = (EditText) ((AlertDialog) dialog)
												.findViewById(R.id.passEdit1);
										EditText pass2 = (EditText) ((AlertDialog) dialog)
												.findViewById(R.id.passEdit2);
										// The field is assigned before the two entries are
										// compared, so pressing OK sets it even when they differ
										// and nothing is written.
										file = new File(getDir("MyFile",
												Context.MODE_PRIVATE), "pass.txt");
										// Only matching entries are written, so on a mismatch any
										// earlier pass.txt keeps its content. Two empty fields
										// also match, which saves an empty password.
										if (pass1.getText().toString()
												.equals(pass2.getText().toString())) {
											try {
												fout = new FileOutputStream(
														file, false);
												fout.write(pass2.getText().toString()
														.getBytes());
												fout.close();
											} catch (Exception e) {
												Log.i("TAG02", e.toString());
											}
											Toast.makeText(
													Lock.this,
													"비밀번호가 일치합니다. 저장성공"
															+ pass1.getText()
															+ " / "
															+ pass2.getText(),
													Toast.LENGTH_SHORT).show();
										} else
											Toast.makeText(
													Lock.this,
													"비밀번호가 일치하지 않습니다.."
															+ pass1.getText()
															+ " / "
															+ pass2.getText(),
													Toast.LENGTH_SHORT).show();
									}
								})
						.setNegativeButton("취소",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Toast.makeText(Lock.this,
												"비밀번호 설정이 취소되었습니다.",
												Toast.LENGTH_SHORT).show();
									}
								}).show();
			}
		});

		// The listener is already attached at this point, so setChecked fires it only when the
		// value actually changes. For example, a stored true on a freshly unchecked box fires it,
		// and the listener then commits true again.
		boolean b4 = pref4.getBoolean("cb4", false);
		if (b4) {
			lockpage.setClickable(true);
			sendmsn.setClickable(true);
			sendmsn.setEnabled(true);
			savepass.setEnabled(true);
			savepass.setClickable(true);
			lockpage.setEnabled(true);
			memo.setEnabled(true);
			set.setChecked(true);
			hint.setEnabled(true);
			state = 1;
		} else {
			lockpage.setClickable(false);
			savepass.setClickable(false);
			sendmsn.setClickable(false);
			sendmsn.setEnabled(false);
			lockpage.setEnabled(false);
			savepass.setEnabled(false);
			memo.setEnabled(false);
			state = 0;
			hint.setEnabled(false);
			// If the stored value is false and the box starts unchecked, nothing changes and the
			// listener does not run.
			set.setChecked(false);
		}
	}
}
