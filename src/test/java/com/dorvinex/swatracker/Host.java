package com.dorvinex.swatracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import trackerserver.TrackerServer;

/**
 * The host's part under Robolectric, as Android does it: a fresh process for each run (the
 * modules' process statics cleared), the starter service created when a screen starts it, and the
 * main looper run on.
 */
@SuppressWarnings("deprecation")
public class Host {
	public static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, all_database.class, shipment_process.class, starter.class}) {
			for (Field f : c.getDeclaredFields()) {
				f.setAccessible(true);
				if (f.getName().matches("processBA|mostCurrent|previousOne"))
					f.set(null, null);
				else if (f.getName().matches("isFirst|processGlobalsRun"))
					f.set(null, f.getName().equals("isFirst"));
			}
		}
	}

	public static final Path RECORDS = Paths.get("stubs/trackerserver/records.json");

	/** The tracker server stand-in on 127.0.0.1 with these records, the app pointed at it. */
	public static TrackerServer server(Path records) throws Exception {
		TrackerServer server = new TrackerServer(0, records);
		System.setProperty("swatracker.server", server.url());
		return server;
	}

	/** "title: message" of the message box shown last, "" when none shows. */
	public static String message() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null || !d.isShowing() ? "" : shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
	}

	public static boolean progressShows() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof ProgressDialog && d.isShowing())
				return true;
		return false;
	}

	/** Starts the activity of the intent as Android would, with the starter service it waits for. */
	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create();
		idle();
		return activity;
	}

	/** Opens the screen that the activity started last. */
	public static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Runs the main looper until the condition holds (an HTTP reply has come back), for 10 s at most. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	@SuppressWarnings("unchecked")
	public static <V extends View> V view(Activity activity, String tag) {
		return (V) activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	/** The texts that a view tree shows, in order. */
	public static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return "";
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append('[').append(((TextView) v).getText()).append(v instanceof Switch && ((Switch) v).isChecked() ? " on" : "").append("] ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}
}
