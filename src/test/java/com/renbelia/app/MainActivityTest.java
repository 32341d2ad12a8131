/*
 * Robolectric test that the main activity's bridge web view loads from localhost and that a
 * bundled index page exists.
 */
package com.renbelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsBridgeOnBundledWebApp() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    // Opening a missing asset throws, failing the test before the head-tag check.
    assertTrue(new String(activity.getAssets().open("public/index.html").readAllBytes()).contains("<head>"));
  }
}
