package com.dorvinex.swatracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import trackerserver.TrackerServer;

/**
 * The start command (see README): launches main under Robolectric as Android would, with the
 * tracker server stand-in on 127.0.0.1 (unless -Dswatracker.server names one already running), then
 * does the -Dtaps steps and prints what the screen shows after each. A view's tag taps it (a touch
 * at its centre), tag=text types into it, frame=file hands that image to the QR reader as the
 * camera would, location=lat:lon is a GPS fix of the device, date=yyyy-mm-dd picks that day in the
 * open date dialog, OK / CANCEL press that button of the open dialog, and "back" presses Back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private int shots;

	@Test
	public void start() throws Exception {
		TrackerServer server = null;
		if (System.getProperty("swatracker.server") == null) {
			server = Host.server(Host.RECORDS);
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Host.newProcess();
		Activity screen = Host.start(main.class, null);
		show(screen, "start");
		for (String step : System.getProperty("taps", "").split(",")) {
			if (step.isEmpty())
				continue;
			if (step.equals("back")) {
				screen.onBackPressed();
			} else if (step.startsWith("frame=")) {
				BufferedImage image = ImageIO.read(new File(step.substring(6)));
				int w = image.getWidth(), h = image.getHeight();
				shipment_process.mostCurrent._qrcrv.onPreviewFrame(
						Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
			} else if (step.startsWith("date=")) {
				String[] ymd = step.substring(5).split("-");
				((DatePicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).updateDate(
						Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
			} else if (step.equals("OK") || step.equals("CANCEL")) {
				ShadowAlertDialog.getLatestAlertDialog().getButton(
						step.equals("OK") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			} else if (step.startsWith("location=")) {
				String[] latLon = step.substring(9).split(":");
				Location fix = new Location(LocationManager.GPS_PROVIDER);
				fix.setLatitude(Double.parseDouble(latLon[0]));
				fix.setLongitude(Double.parseDouble(latLon[1]));
				shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			} else if (step.contains("=")) {
				String[] kv = step.split("=", 2);
				((TextView) Host.view(screen, kv[0])).setText(kv[1]);
			} else {
				View v = Host.view(screen, step);
				v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
				int[] at = new int[2];
				v.getLocationInWindow(at);
				float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
				long now = SystemClock.uptimeMillis();
				v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
			}
			for (int i = 0; i < 50; i++) {
				Host.idle();
				Thread.sleep(20);
			}
			if (shadowOf(screen).peekNextStartedActivity() != null)
				screen = Host.next(screen);
			show(screen, step);
		}
		if (server != null)
			server.stop();
	}

	private void show(Activity screen, String step) throws Exception {
		View root = screen.getWindow().getDecorView();
		System.out.println("== after " + step + ": " + screen.getLocalClassName() + (screen.isFinishing() ? " (closed)" : ""));
		System.out.println("screen: " + Host.texts(root));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + Host.texts(dialog.getWindow().getDecorView()));
		if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			String file = "target/screen-" + (shots++) + ".png";
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + file);
		}
	}
}
