/*
 * Activity whose only work on creation is showing the translate layout.
 */
package com.alvolor.fragment;

import android.app.Activity;
import android.os.Bundle;

public class Test extends Activity {
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Superclass setup must run first, as Android requires of onCreate.
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.translate);
  }
  
}
