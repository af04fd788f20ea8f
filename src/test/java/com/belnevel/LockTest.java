/*
 * Robolectric tests of the lock tab and the lock screen it starts. They open MainActivity on tab
 * 2, drive Lock's widgets and dialogs, then build locked from the intent Lock starts. Helpers
 * point at the app's private MyFile directory, so files the dialogs write are read back directly.
 * Reopening the tab in a new MainActivity checks that the toggle and the static Lock.state are
 * restored.
 */
package com.belnevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 잠금 설정 tab and the lock screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

	/**
	 * Builds a new MainActivity on each call, so the returned Lock reflects whatever state it
	 * restores at creation.
	 */
	static Lock openTab() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.getTabHost().setCurrentTab(2);
		return (Lock) main.getCurrentActivity();
	}

	// Fills the latest dialog (a number or two passwords) and presses a button.
	static void answer(int button, String... texts) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// One text means the phone dialog and two mean the password pair. For example, ("1234",
		// "4321") fills passEdit1 and passEdit2 with different values. With no texts the loop is
		// skipped and only the button is pressed.
		int[] ids = texts.length == 1 ? new int[] { R.id.setphone } : new int[] { R.id.passEdit1, R.id.passEdit2 };
		for (int i = 0; i < texts.length; i++)
			((EditText) dialog.findViewById(ids[i])).setText(texts[i]);
		dialog.getButton(button).performClick();
		// Runs whatever the click posted to the main looper before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static File saved(String name) {
		// Same directory and mode as Tab1 and locked, so File.equals matches their paths.
		return new File(RuntimeEnvironment.getApplication().getDir("MyFile", Context.MODE_PRIVATE), name);
	}

	static Intent lockpage(Lock lock) {
		// Returns the intent started by the click, or null when none was started.
		lock.lockpage.performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void toggleIsKeptAndRestored() {
		Lock lock = openTab();
		assertFalse(lock.savepass.isEnabled());
		lock.set.setChecked(true);
		// Reopening checks that the checked state comes back and that dependent controls become
		// enabled.
		lock = openTab();
		assertTrue(lock.set.isChecked() && lock.sendmsn.isEnabled() && lock.hint.isEnabled());
		assertEquals(1, Lock.state);
		lock.set.setChecked(false);
		// lock is still the second instance; after unchecking, its lockpage and memo must be
		// disabled.
		assertFalse(openTab().set.isChecked() || lock.lockpage.isEnabled() || lock.memo.isEnabled());
		assertEquals(0, Lock.state);
	}

	@Test
	public void dialogsSaveThePasswordAndNumberForTheLockScreen() throws Exception {
		Lock lock = openTab();
		lock.set.setChecked(true);
		lock.savepass.performClick();
		answer(AlertDialog.BUTTON_POSITIVE, "1234", "4321");
		assertTrue(getTextOfLatestToast().startsWith("비밀번호가 일치하지 않습니다"));
		// Mismatched passwords must leave pass.txt unwritten.
		assertFalse(saved("pass.txt").exists());
		lock.savepass.performClick();
		answer(AlertDialog.BUTTON_POSITIVE, "1234", "1234");
		// The file holds just the password text that locked compares against.
		assertEquals("1234", new String(Files.readAllBytes(saved("pass.txt").toPath())));
		lock.memo.setText("memo");
		lock.hint.setText("my hint");
		Intent intent = lockpage(lock);
		assertEquals(locked.class.getName(), intent.getComponent().getClassName());
		// Builds the lock screen from the real started intent, so extras arrive as at runtime.
		locked screen = Robolectric.buildActivity(locked.class, intent).setup().get();
		assertEquals("memo", screen.memoview.getText().toString());
		screen.viewhint.performClick();
		assertTrue(getTextOfLatestToast().contains("my hint"));
		screen.send.performClick();
		// phone.txt doesn't exist yet, so send stops at the empty-number check and no SMS is
		// recorded.
		assertEquals("저장된 지인 번호가 없습니다.", getTextOfLatestToast());
		var sms = shadowOf(SmsManager.getDefault());
		assertNull(sms.getLastSentTextMessageParams());
		lock.sendmsn.performClick();
		// No texts, so only the negative button is pressed.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("지인 번호 설정이 취소되었습니다.", getTextOfLatestToast());
		lock.sendmsn.performClick();
		answer(AlertDialog.BUTTON_POSITIVE, "01012345678");
		assertEquals("01012345678", new String(Files.readAllBytes(saved("phone.txt").toPath())));
		// A second lock-page intent must carry the same pass.txt path.
		assertEquals(saved("pass.txt"), lockpage(lock).getSerializableExtra("file"));
		// The screen opened earlier now finds the number, because it rereads phone.txt on each
		// press.
		screen.send.performClick();
		assertEquals("01012345678", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("memo", sms.getLastSentTextMessageParams().getText());
		// A wrong password keeps the screen open; the right one below finishes it.
		screen.inputpass.setText("4321");
		screen.remove.performClick();
		assertFalse(screen.isFinishing());
		screen.inputpass.setText("1234");
		screen.remove.performClick();
		assertTrue(screen.isFinishing());
	}
}
