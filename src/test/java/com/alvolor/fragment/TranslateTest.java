package com.alvolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import translator.TranslatorStub;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
	MainActivity activity;
	EditText input;
	TextView label;

	@Before
	public void open() throws Exception {
		TranslatorStub.start();
		activity = Robolectric.setupActivity(MainActivity.class);
		input = (EditText) activity.findViewById(R.id.ed);
		label = (TextView) activity.findViewById(R.id.sa);
	}

	/** Runs the main looper until the label no longer shows the given text, for ten seconds at most. */
	String labelAfter(String before) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (before.equals(label.getText().toString()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return label.getText().toString();
	}

	@org.junit.Test
	public void translateButtonShowsTheTranslationAndReturns() throws Exception {
		input.setText("good morning");
		activity.findViewById(R.id.bu).performClick();
		assertEquals("[es] good morning", labelAfter(""));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.spe2).getVisibility());
	}

	@org.junit.Test
	public void doneTranslatesAndAnEmptyInputClearsTheLabel() throws Exception {
		input.setText("good night");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("[es] good night", labelAfter(""));
		input.setText("");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("", labelAfter("[es] good night"));
	}

	@org.junit.Test
	public void copiedTextIsTranslated() throws Exception {
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		clipboard.setPrimaryClip(ClipData.newPlainText("copied", "thank you"));
		assertEquals("[es] thank you", labelAfter(""));
		assertEquals("thank you", input.getText().toString());
	}

}
