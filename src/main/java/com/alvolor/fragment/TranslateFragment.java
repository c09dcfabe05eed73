/*
 * Translates text between two languages chosen in spinners using the Translate client, and can
 * read the source and the result aloud with two TextToSpeech engines. Text reaches the shared
 * sourceText field from the edit box (Done key or translate button), from the clipboard, or from
 * saved state. Each request starts a new TranslateTask, which reads sourceText, fromLanguage and
 * toLanguage on a background thread and writes translatedText. The spinner listener turns each
 * chosen display name into a Language constant and a speech locale. onCreate must run first,
 * because onCreateView reads settings and the listeners use tts and tts2. onStop saves the chosen
 * names, and createSpinnerDropDown reads them back.
 */
package com.alvolor.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ClipboardManager.OnPrimaryClipChangedListener;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.memetix.mst.language.Language;
import com.memetix.mst.translate.Translate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TranslateFragment extends Fragment implements TextToSpeech.OnInitListener {
	/**
	 * Bound to the main thread's looper when built in onCreateView, so the polling timer can pass
	 * clipboard changes to code that touches views.
	 */
	Handler mHandler;
	Timer timer;
	/**
	 * Last clipboard text the polling task acted on; it starts null, so the first non-null
	 * clipboard text seen after start-up triggers a translation.
	 */
	String lastCopiedText = null;
	ClipboardManager clipboardContent;
	ClipboardListener clipChangedListener;
	android.text.ClipboardManager clipboardText;
	/**
	 * Written on the timer thread and read by mHandler on the main thread when it fills the source
	 * box.
	 */
	String copiedText;
	List<String> list;

	private View myFragmentView;

	private Context cont;

	/**
	 * Restored from saved state so the speak-translation button keeps its visibility across
	 * recreation.
	 */
	Boolean btnSpeak2Visible = false;
	
	private Button btnSpeak, btnSpeak2;

	private Language fromLanguage;
	/**
	 * Volatile because TranslateTask writes it on a background thread, while click handlers and
	 * onSaveInstanceState read it on the main thread.
	 */
	volatile String translatedText = null;

	private Language toLanguage;

	private Button change;

	private static final String MIMETYPE_TEXT_PLAIN = "text/plain";
	
	private Button translateBtn;

	/**
	 * Hold normalized names, such as "Chinese_Simplified" or "Persian", not the display strings in
	 * the spinner list.
	 */
	private String selectedSource = null;
	private String selectedTarget = null;
	
	SharedPreferences settings;
	Spinner spinner;
	Spinner spinner1;
	ArrayAdapter<String> dataAdapter;
	private EditText sourceBox;
	private String sourceText = null;

	TextView translationView;
	public static final String PREFS_NAME = "MyPrefsFile";
	ImageView image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tts = new TextToSpeech(getActivity(), this);
		tts2 = new TextToSpeech(getActivity(), this);
		timer = new Timer();
		// Credentials go on the static Translate client before any TranslateTask can call it.
		Translate.setClientId("YOUR_CLIENT_ID");
		Translate.setClientSecret("YOUR_CLIENT_SECRET");
		// Must be ready before onCreateView, because createSpinnerDropDown reads the saved
		// language names from it.
		settings = getActivity().getSharedPreferences("myfile", Context.MODE_PRIVATE);
		// While this activity is in front, the hardware volume keys adjust the music stream.
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}


	/**
	 * Used on API 11 and later: each primary clip change copies the clip into the source box,
	 * clears the old translation and starts a new one.
	 */
	class ClipboardListener implements OnPrimaryClipChangedListener {
		@SuppressLint("NewApi")
		@Override
		public void onPrimaryClipChanged() {
			CharSequence clip = clipboardContent.getText();
			sourceText = clip == null ? null : clip.toString();
			sourceBox.setText(sourceText);
			// Cleared so that a stale translation is neither spoken nor saved while the new
			// request runs.
			translatedText = null;

			if (selectedTarget != null
					&& (selectedTarget.equals("English")
							|| selectedTarget.equals("French")
							|| selectedTarget.equals("German")
							|| selectedTarget.equals("Italian") || selectedTarget
								.equals("Spanish"))) {
				btnSpeak2.setVisibility(View.VISIBLE);
			}

			// A fresh task each time, because an AsyncTask instance can be executed only once.
			new TranslateTask(cont, myFragmentView).execute();

		}
	}


	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		// Reset on every view creation, so only a value restored from state3 below turns it back
		// on.
		btnSpeak2Visible = false;
		myFragmentView = inflater.inflate(R.layout.translate, container, false);
		cont = getActivity();
		translationView = myFragmentView.findViewById(R.id.sa);
		image = myFragmentView.findViewById(R.id.img1);
		sourceBox = myFragmentView.findViewById(R.id.ed);
		translateBtn = myFragmentView.findViewById(R.id.bu);
		change = myFragmentView.findViewById(R.id.change);
		sourceBox.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
		btnSpeak = myFragmentView.findViewById(R.id.spe);
		btnSpeak2 = myFragmentView.findViewById(R.id.spe2);
		// Hidden until a translation is requested into English, French, German, Italian or
		// Spanish, the five languages given speech locales.
		btnSpeak2.setVisibility(View.GONE);
		createSpinnerDropDown(myFragmentView, cont);
		
		
		if (savedInstanceState != null) {
			// On recreation, a saved translation is shown again as it is; without one, the
			// restored source text is translated again.
			translatedText = savedInstanceState.getString("state1");
			sourceText = savedInstanceState.getString("state2");
			if (translatedText != null) {
				translationView.setText(translatedText);
			}else{
				new TranslateTask(cont, myFragmentView).execute();
			}
			btnSpeak2Visible = savedInstanceState.getBoolean("state3");
			if (selectedTarget != null
					&& (selectedTarget.equals("English")
							|| selectedTarget.equals("French")
							|| selectedTarget.equals("German")
							|| selectedTarget.equals("Italian") || selectedTarget
								.equals("Spanish"))) {
				btnSpeak2.setVisibility(View.VISIBLE);
			}
			if (btnSpeak2Visible) {
				btnSpeak2.setVisibility(View.VISIBLE);
			}
		}

	

		sourceBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        if (actionId == EditorInfo.IME_ACTION_DONE) {
		
					sourceText = sourceBox.getText().toString();
					new TranslateTask(cont, myFragmentView).execute();

					if (selectedTarget != null
							&& (selectedTarget.equals("English")
									|| selectedTarget.equals("French")
									|| selectedTarget.equals("German")
									|| selectedTarget.equals("Italian") || selectedTarget
										.equals("Spanish"))) {
						btnSpeak2.setVisibility(View.VISIBLE);
					}
					 
		        }
		        // Returning false leaves the Done action unconsumed, so the editor's default
		        // handling still runs.
		        return false;
		    }
		});
		
		change.setOnClickListener(new OnClickListener() {

			@Override 
			public void onClick(View v) {
				 // The two positions are read before any change, then exchanged at the end so that
				 // source and target swap.
				 Integer sourcePosition = spinner.getSelectedItemPosition();
				  Integer targetPosition = spinner1.getSelectedItemPosition();
				  
				
				  // tts is given the locale of the current target, which becomes the source after
				  // the swap; tts2 below gets the current source's locale for the same reason.
				  if (selectedTarget.equals("Italian")) {
						tts.setLanguage(Locale.ITALY);
					}
					if (selectedTarget.equals("French")) {
						tts.setLanguage(Locale.FRANCE);
					}
					if (selectedTarget.equals("German")) {
						tts.setLanguage(Locale.GERMANY);
					}
					if (selectedTarget.equals("English")) {
						tts.setLanguage(Locale.ENGLISH);
					}
					if (selectedTarget.equals("Spanish")) {
						tts.setLanguage(new Locale("es"));
					}	
					  
							  if (selectedSource.equals("Italian")) {
									tts2.setLanguage(Locale.ITALY);
								}
								if (selectedSource.equals("French")) {
									tts2.setLanguage(Locale.FRANCE);
								}
								if (selectedSource.equals("German")) {
									tts2.setLanguage(Locale.GERMANY);
								}
								
								if (selectedSource.equals("English")) {
									tts2.setLanguage(Locale.ENGLISH);
								}
								if (selectedSource.equals("Spanish")) {
									tts2.setLanguage(new Locale("es"));
								}
					// Selecting the new positions lets each spinner's listener recompute its
					// normalized name, Language constant and speech locale.
					spinner.setSelection(targetPosition);
				spinner1.setSelection(sourcePosition);
			}
			 
		 });
		
		translateBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				sourceText = sourceBox.getText().toString();
				new TranslateTask(cont, myFragmentView).execute();

				if (selectedTarget != null
						&& (selectedTarget.equals("English")
								|| selectedTarget.equals("French")
								|| selectedTarget.equals("German")
								|| selectedTarget.equals("Italian") || selectedTarget
									.equals("Spanish"))) {
					btnSpeak2.setVisibility(View.VISIBLE);
				}
			 
				

			}
		});

		btnSpeak.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Speaks what is in the box now, which can differ from the text last sent for
				// translation.
				sourceText = sourceBox.getText().toString();
				tts.speak(sourceText, TextToSpeech.QUEUE_FLUSH, null);
				

			}
		});

		btnSpeak2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Speaks the last stored translation; QUEUE_FLUSH drops any speech still queued on
				// this engine.
				tts2.speak(translatedText, TextToSpeech.QUEUE_FLUSH, null);
			}
		});
		
		// Below API 11 only the older android.text ClipboardManager exists, so the clipboard is
		// polled instead of watched.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

			clipboardText = (android.text.ClipboardManager) getActivity()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					sourceBox.setText(copiedText);
					if (selectedTarget != null
							&& (selectedTarget.equals("English")
									|| selectedTarget.equals("French")
									|| selectedTarget.equals("German")
									|| selectedTarget.equals("Italian") || selectedTarget
										.equals("Spanish"))) {
						btnSpeak2.setVisibility(View.VISIBLE);
					}

					new TranslateTask(cont, myFragmentView).execute();
				}
			};

			// Older platforms have no clipboard change listener, so poll it
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					// Runs on the Timer thread every 70 ms after no initial delay, so it does no
					// view work itself.
					CharSequence clip = clipboardText.getText();
					copiedText = clip == null ? null : clip.toString();

					// Identical text copied again is ignored, so the same clipboard content is not
					// translated twice.
					if (copiedText == null || copiedText.equals(lastCopiedText)) {
						return;
					} else {
						lastCopiedText = copiedText;
						sourceText = copiedText;
						// Hands off to mHandler, which updates the box and starts the task on the
						// main thread.
						mHandler.obtainMessage(1).sendToTarget();
						translatedText = null;
						Log.d("!!!!!!!!!!!!!!!!!!!!!!!!!!!", "clipboard changed");
					}

				}
			}, 0, 70);

		} else {
			// On API 11 and later a change listener replaces polling; onDestroyView removes it
			// again.
			clipboardContent = (android.content.ClipboardManager) getActivity()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipChangedListener = new ClipboardListener();
			clipboardContent.addPrimaryClipChangedListener(clipChangedListener);
		}
		
		return myFragmentView;

	}

	/**
	 * Performs one translation off the main thread and posts the result to translationView on
	 * completion.
	 */
	private class TranslateTask extends AsyncTask<Void, Integer, String> {
		private Context mContext;

		  private View rootView;

		public TranslateTask(Context context, View rootView) {
			mContext = context;
			this.rootView = rootView;
		 
		}

		@Override
		protected String doInBackground(Void... params) {
			translatedText = null;
		
			try {
				
				// Any exception from the client is printed and swallowed, so translatedText stays
				// null and null is passed on to onPostExecute.
				translatedText = Translate.execute(sourceText, fromLanguage,
						toLanguage);
			 
			} catch (Exception e) {
				e.printStackTrace();
			}
			return translatedText;
		}

		@Override
		protected void onPostExecute(String translatedText) {

			   translationView.setText(translatedText);

		}

	}

	/**
	 * Fills both spinners from one shared adapter, then selects the saved source and target.
	 */
	private void createSpinnerDropDown(final View root, Context context) {

		spinner = root.findViewById(R.id.spinner);
		spinner1 = root.findViewById(R.id.spinner1);
		list = new ArrayList<String>();
		
		// Defaults of English and Spanish apply on first run, when onStop has not yet saved
		// anything.
		String savedSource = settings.getString("user", "English");
		String savedTarget = settings.getString("animal", "Spanish");

		// A saved source other than English and a saved target other than Spanish are put at the
		// front so that fixed indexes can select them. They are the normalized names written in
		// onStop, such as "Chinese_Simplified", and they pass through the normalization unchanged.
		if (!savedSource.equals("English")) {

			list.add(savedSource);

		}
		if (!savedTarget.equals("Spanish")) {

			list.add(savedTarget);

		}
		list.add("English");
		list.add("Spanish");
		list.add("Arabic");
		list.add("Bulgarian");
		list.add("Catalan");
		list.add("Chinese (Simplified)");
		list.add("Chinese (Traditional)");
		list.add("Czech");
		list.add("Danish");
		list.add("Dutch");
		list.add("English");
		list.add("Estonian");
		list.add("Persian(Farsi)");
		list.add("Finnish");
		list.add("French");
		list.add("German");
		list.add("Greek");
		list.add("Haitian Creole");
		list.add("Hebrew");
		list.add("Hindi");
		list.add("Hungarian");
		list.add("Indonesian");
		list.add("Malay");
		list.add("Italian");
		list.add("Japanese");
		list.add("Korean");
		list.add("Latvian");
		list.add("Lithuanian");
		list.add("Hmong Daw");
		list.add("Norwegian");
		list.add("Polish");
		list.add("Portuguese");
		list.add("Romanian");
		list.add("Russian");
		list.add("Slovak");
		list.add("Slovenian");
		list.add("Spanish");
		list.add("Swedish");
		list.add("Thai");
		list.add("Turkish");
		list.add("Ukrainian");
		list.add("Urdu");
		list.add("Vietnamese");

	

		dataAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, list);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Both spinners share the same adapter, so they list the same items in the same order.
		spinner.setAdapter(dataAdapter);
		spinner1.setAdapter(dataAdapter);

		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
		spinner1.setOnItemSelectedListener(new MyOnItemSelectedListener());

		
		// The indexes below depend on which saved names were prepended to the list. Source "French"
		// with target "Spanish" gives French, English, Spanish, so 0 and 2. Source "English" with
		// target "German" gives German, English, so 1 and 0. Two non-default names take 0 and 1.
		// The defaults alone give English, Spanish, so 0 and 1.
		if (!savedSource.equals("English") && savedTarget.equals("Spanish")) {

			spinner.setSelection(0);
			spinner1.setSelection(2);
			Log.d("!!!!!", " first");

		} else if (!savedTarget.equals("Spanish")
				&& savedSource.equals("English")) {

			spinner.setSelection(1);
			spinner1.setSelection(0);
			Log.d("!!!!!", " second");
		} else if (!savedTarget.equals("Spanish")
				&& !savedSource.equals("English") ){

			spinner.setSelection(0);
			spinner1.setSelection(1);
			Log.d("!!!!!", " stree");
		}else if (savedTarget.equals("Spanish")
				&& savedSource.equals("English") ){
			
			spinner.setSelection(0);
			spinner1.setSelection(1);
			Log.d("!!!!!", " four");
		}
	}

	
	/**
	 * Handles both spinners and tells them apart by view id: R.id.spinner sets the source,
	 * R.id.spinner1 sets the target.
	 */
	public class MyOnItemSelectedListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			String selectedItem = parent.getItemAtPosition(pos).toString();

			switch (parent.getId()) {
			case R.id.spinner: {

				selectedSource = selectedItem;

				if (selectedSource != null) {

					Log.d("!!!!!", "mselact" + selectedItem);

					// The source speak button is shown only for the five languages that have
					// speech locales below.
					if (selectedSource.equals("English")
							|| selectedSource.equals("French")
							|| selectedSource.equals("German")
							|| selectedSource.equals("Italian")
							|| selectedSource.equals("Spanish")) {
						btnSpeak.setVisibility(View.VISIBLE);
					} else {
						btnSpeak.setVisibility(View.GONE);
					}

				}
				// Example: "Chinese (Simplified)" loses its space to become "Chinese(Simplified)",
				// then "Chinese_Simplified)", then "Chinese_Simplified".
				if (selectedSource.contains("Chinese")) {
					selectedSource = selectedSource.replaceAll(" ", "");
					selectedSource = selectedSource
							.replace('(', '_');
					selectedSource = selectedSource
							.replace(")", "");
				}
				 
				// Remaining spaces become underscores, so "Haitian Creole" becomes
				// "Haitian_Creole" and then HAITIAN_CREOLE below.
				selectedSource =selectedSource.replace(' ', '_');  
 
				  
				  // "Persian(Farsi)" is collapsed to "Persian" before the enum lookup.
				  if (selectedSource.contains("Persian")) {
						selectedSource = "Persian";
					}
				
				// Enum.valueOf throws IllegalArgumentException for any name that has no matching
				// constant.
				fromLanguage = Language.valueOf(selectedSource.toUpperCase());

				if (selectedSource.equals("Italian")) {
					tts.setLanguage(Locale.ITALY);
				}
				if (selectedSource.equals("French")) {
					tts.setLanguage(Locale.FRANCE);
				}
				if (selectedSource.equals("German")) {
					tts.setLanguage(Locale.GERMANY);
				}
				
				if (selectedSource.equals("English")) {
					tts.setLanguage(Locale.ENGLISH);
				}
				if (selectedSource.equals("Spanish")) {
					tts.setLanguage(new Locale("es"));
				}
				break;
			}
			case R.id.spinner1:

				selectedTarget = selectedItem;

				if (selectedTarget.contains("Chinese")) {
					selectedTarget = selectedTarget.replaceAll(" ", "");
					selectedTarget = selectedTarget
							.replace('(', '_');
					selectedTarget = selectedTarget.replace(")", "");

				}
				selectedTarget = selectedTarget.replace(' ', '_');  

				if (selectedTarget.contains("Persian")) {
					selectedTarget = "Persian";
				}
				
				// The target name goes through the same Chinese, space and Persian rewriting as the
				// source before the enum lookup.
				toLanguage = Language.valueOf(selectedTarget.toUpperCase());
				// A target without a speech locale hides the translation speak button at once; any
				// of the five is shown only when a translation is requested.
				if (selectedTarget.equals("English")
						|| selectedTarget.equals("French")
						|| selectedTarget.equals("German")
						|| selectedTarget.equals("Italian")
						|| selectedTarget.equals("Spanish")) {

				} else {
					btnSpeak2.setVisibility(View.GONE);

				}

				if (selectedTarget.equals("Italian")) {
					tts2.setLanguage(Locale.ITALY);
				}
				if (selectedTarget.equals("French")) {
					tts2.setLanguage(Locale.FRANCE);
				}
				if (selectedTarget.equals("German")) {
					tts2.setLanguage(Locale.GERMANY);
				}
				
				if (selectedTarget.equals("English")) {
					tts2.setLanguage(Locale.ENGLISH);
				}
				if (selectedTarget.equals("Spanish")) {
					tts2.setLanguage(new Locale("es"));
				}

				break;

			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		
		}
	}

	private TextToSpeech tts, tts2;

	@Override
	public void onDestroyView() {
		// Null below API 11, where polling was used and no listener was registered.
		if (clipboardContent != null) {
			clipboardContent.removePrimaryClipChangedListener(clipChangedListener);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// tts2 is shut down inside the same check, since onCreate builds both engines together.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts2.stop();
			tts2.shutdown();
		}
		// Stops the clipboard polling task; the timer always exists because onCreate creates it.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = TextToSpeech.LANG_NOT_SUPPORTED;
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				btnSpeak.setEnabled(true);
			}

			int result1 = TextToSpeech.LANG_NOT_SUPPORTED;
			if (result1 == TextToSpeech.LANG_MISSING_DATA
					|| result1 == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				btnSpeak2.setEnabled(true);
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
			// Read back in onCreateView under the same keys, state1 to state3.
			outState.putString("state1", translatedText);  
			outState.putString("state2", sourceText); 
			outState.putBoolean("state3", btnSpeak2.getVisibility() == View.VISIBLE);

		super.onSaveInstanceState(outState);

	}


	@Override
	public void onStop() {
		super.onStop();

		// We need an Editor object to make preference changes.
		SharedPreferences.Editor editor = settings.edit();
		// The normalized names go under "user" and "animal", the keys createSpinnerDropDown reads
		// when it orders the list.
		editor.putString("user", selectedSource);
		editor.putString("animal", selectedTarget);

		// Commit the edits!
		editor.commit();
	}

}
