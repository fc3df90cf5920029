package com.dorvinex.swatracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import trackerserver.TrackerServer;

/**
 * The start command (see README): launches main under Robolectric as Android would, with the
 * tracker server stand-in on 127.0.0.1 (unless -Dswatracker.server names one already running), then does the -Dtaps steps (a view's tag taps it,
 * tag=text types into it, "back" presses Back) and prints what the screen shows after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private int shots;

	@Test
	public void start() throws Exception {
		TrackerServer server = null;
		if (System.getProperty("swatracker.server") == null) {
			server = new TrackerServer(0, Paths.get("stubs/trackerserver/records.json"));
			System.setProperty("swatracker.server", server.url());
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
			} else if (step.contains("=")) {
				String[] kv = step.split("=", 2);
				((TextView) Host.view(screen, kv[0])).setText(kv[1]);
			} else {
				Host.view(screen, step).performClick();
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
