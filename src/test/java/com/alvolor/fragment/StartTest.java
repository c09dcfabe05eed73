package com.alvolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@org.junit.Test
	public void mainActivityOpensWithEnglishToSpanish() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Spinner from = activity.findViewById(R.id.spinner);
		Spinner to = activity.findViewById(R.id.spinner1);
		assertEquals("English", from.getSelectedItem());
		assertEquals("Spanish", to.getSelectedItem());
		assertEquals(43, from.getCount());
		assertEquals(43, to.getCount());
		Button speak = activity.findViewById(R.id.spe);
		assertEquals(View.VISIBLE, speak.getVisibility());
		assertTrue(speak.isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.spe2).getVisibility());
	}

	@org.junit.Test
	public void testActivityShowsTheTranslatorLayout() {
		Test activity = Robolectric.setupActivity(Test.class);
		assertNotNull(activity.findViewById(R.id.spinner));
		assertNotNull(activity.findViewById(R.id.sa));
	}

}
