/*
 * Robolectric tests of main and the starter service. The first test taps each launcher button,
 * checks the title of the screen that opens and closes it with its back label. The second test
 * checks that the starter keeps the last known GPS fix and then a later one.
 */
package com.dorvinex.swatracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void mainOpensBothScreensAndBackClosesThem() throws Exception {
		main m = Host.start(main.class, null);
		for (String[] buttonAndTitle : new String[][] {{"buttonalldatabase", "VIEW ALL DATABASE UPDATE BY DATE"},
				{"buttonshipmentprocess", "SHIPMENT PROCESS"}}) {
			Host.view(m, buttonAndTitle[0]).performClick();
			// Opens the activity that the button click started, as Android would.
			Activity screen = Host.next(m);
			assertEquals(buttonAndTitle[1], ((TextView) Host.view(screen, "labeltitle")).getText().toString());
			Host.view(screen, "labelback").performClick();
			// The back label finishes the screen rather than opening main again.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void starterKeepsTheDevicesLocation() throws Exception {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(1.5);
		fix.setLongitude(103.25);
		// Set before start, so _service_create finds the last known fix and stores it at once.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Host.start(main.class, null);
		assertEquals("1.5 103.25", starter._latitude + " " + starter._longitude);
		fix.setLatitude(-2.75);
		// The simulated fix reaches the listener registered by the starter; the idle call runs the
		// raised event so the new latitude is stored.
		shadowOf(locations).simulateLocation(fix);
		Host.idle();
		assertEquals("-2.75 103.25", starter._latitude + " " + starter._longitude);
	}
}
