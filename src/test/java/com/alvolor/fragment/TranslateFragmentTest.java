package com.alvolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import translator.TranslatorStub;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	EditText input;
	TextView label;

	@Before
	public void open() throws Exception {
		TranslatorStub.start();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		bind();
	}

	void bind() {
		activity = controller.get();
		input = activity.findViewById(R.id.ed);
		label = activity.findViewById(R.id.sa);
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

	@SuppressWarnings("unchecked")
	void choose(int spinnerId, String name) {
		Spinner spinner = activity.findViewById(spinnerId);
		spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(name));
		shadowOf(Looper.getMainLooper()).idle();
	}

	String chosen(int spinnerId) {
		return ((Spinner) activity.findViewById(spinnerId)).getSelectedItem().toString();
	}

	String translate(String text) throws InterruptedException {
		String before = label.getText().toString();
		input.setText(text);
		activity.findViewById(R.id.bu).performClick();
		return labelAfter(before);
	}

	TranslateFragment fragment() {
		return (TranslateFragment) activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
	}

	/** The fragment's speech engines: tts speaks the source, tts2 the translation. */
	ShadowTextToSpeech engine(String field) throws Exception {
		Field engine = TranslateFragment.class.getDeclaredField(field);
		engine.setAccessible(true);
		return shadowOf((TextToSpeech) engine.get(fragment()));
	}

	void restart() {
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		bind();
	}

	int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@org.junit.Test
	public void translateButtonShowsTheTranslationAndReturns() throws Exception {
		// The library refuses a text over 10,240 bytes, here 4,000 characters of three bytes each. A
		// tap that waited for a translation would never return; after five seconds the watchdog
		// lets it go, and the test fails.
		final TranslateFragment fragment = fragment();
		Timer watchdog = new Timer(true);
		watchdog.schedule(new TimerTask() {
			@Override
			public void run() {
				fragment.translatedText = "still waiting";
			}
		}, 5000);
		char[] tooLarge = new char[4000];
		Arrays.fill(tooLarge, '\u597d');
		input.setText(new String(tooLarge));
		activity.findViewById(R.id.bu).performClick();
		watchdog.cancel();
		assertNull(fragment.translatedText);

		assertEquals("[es] good morning", translate("good morning"));
		assertEquals(View.VISIBLE, visibility(R.id.spe2));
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

		SpannableString styled = new SpannableString("see you");
		styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
		clipboard.setPrimaryClip(ClipData.newPlainText("styled", styled));
		assertEquals("[es] see you", labelAfter("[es] thank you"));
	}

	@org.junit.Test
	public void choosingLanguagesSetsRequestsAndVoices() throws Exception {
		choose(R.id.spinner, "French");
		choose(R.id.spinner1, "German");
		assertEquals("[de] hello", translate("hello"));
		assertEquals(Locale.FRANCE, engine("tts").getCurrentLanguage());
		assertEquals(Locale.GERMANY, engine("tts2").getCurrentLanguage());

		choose(R.id.spinner1, "Arabic");
		assertEquals(View.GONE, visibility(R.id.spe2));
		choose(R.id.spinner, "Chinese (Simplified)");
		assertEquals(View.GONE, visibility(R.id.spe));
		choose(R.id.spinner1, "Persian(Farsi)");
		assertEquals("[fa] hello", translate("hello"));

		Spinner from = activity.findViewById(R.id.spinner);
		for (int i = 0; i < from.getCount(); i++) {
			choose(R.id.spinner, from.getItemAtPosition(i).toString());
			choose(R.id.spinner1, from.getItemAtPosition(i).toString());
		}
	}

	@org.junit.Test
	public void swapExchangesLanguagesAndVoices() throws Exception {
		choose(R.id.spinner, "French");
		choose(R.id.spinner1, "German");
		activity.findViewById(R.id.change).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("German", chosen(R.id.spinner));
		assertEquals("French", chosen(R.id.spinner1));
		assertEquals("[fr] hello", translate("hello"));
		assertEquals(Locale.GERMANY, engine("tts").getCurrentLanguage());
		assertEquals(Locale.FRANCE, engine("tts2").getCurrentLanguage());
	}

	@org.junit.Test
	public void speakSaysEachSideWithItsVoice() throws Exception {
		assertEquals("[es] hello", translate("hello"));
		activity.findViewById(R.id.spe).performClick();
		assertEquals("hello", engine("tts").getLastSpokenText());
		assertEquals(Locale.ENGLISH, engine("tts").getCurrentLanguage());
		activity.findViewById(R.id.spe2).performClick();
		assertEquals("[es] hello", engine("tts2").getLastSpokenText());
		assertEquals(new Locale("es"), engine("tts2").getCurrentLanguage());
	}

	@org.junit.Test
	public void languagesAreKeptAcrossStarts() throws Exception {
		choose(R.id.spinner, "Chinese (Simplified)");
		choose(R.id.spinner1, "Arabic");
		SharedPreferences settings = activity.getSharedPreferences("myfile", Context.MODE_PRIVATE);
		restart();
		assertEquals("Chinese_Simplified", settings.getString("user", null));
		assertEquals("Arabic", settings.getString("animal", null));
		assertEquals("Chinese_Simplified", chosen(R.id.spinner));
		assertEquals("Arabic", chosen(R.id.spinner1));
		assertEquals("[ar] hello", translate("hello"));

		// The two default names, reversed.
		choose(R.id.spinner, "Spanish");
		choose(R.id.spinner1, "English");
		restart();
		assertEquals("Spanish", chosen(R.id.spinner));
		assertEquals("English", chosen(R.id.spinner1));
	}

	@org.junit.Test
	public void rotationKeepsLanguagesTextsAndSpeakTranslation() throws Exception {
		choose(R.id.spinner, "German");
		choose(R.id.spinner1, "French");
		assertEquals("[fr] hello", translate("hello"));
		EditText oldInput = input;
		controller.recreate();
		bind();
		assertEquals("German", chosen(R.id.spinner));
		assertEquals("French", chosen(R.id.spinner1));
		assertEquals("hello", input.getText().toString());
		assertEquals("[fr] hello", label.getText().toString());
		assertEquals(View.VISIBLE, visibility(R.id.spe2));

		// Only the new screen watches the clipboard.
		activity.getSystemService(ClipboardManager.class)
				.setPrimaryClip(ClipData.newPlainText("copied", "bye"));
		assertEquals("[fr] bye", labelAfter("[fr] hello"));
		assertEquals("hello", oldInput.getText().toString());
	}

}
