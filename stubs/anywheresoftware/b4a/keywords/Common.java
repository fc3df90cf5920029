/*
 * Stand-in for the B4A runtime's keywords (Common): Sleep and Wait For, message and progress
 * dialogs, logging, colours, File.DirAssets and StartActivity, as the app's modules call them.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

@SuppressWarnings("deprecation")
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * This stays 1 unless something assigns it; in B4A, Density is the screen's density.
	 */
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int White = Color.WHITE;
		public static final int Gray = Color.GRAY;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	/** The activity that shows what a module asks for: its own, or the one its process shows now. */
	public static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA shown = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return shown == null ? null : shown.activity;
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> BA.resumeSub(rs, ba, null), milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Activity activity = activityOf(ba);
		if (activity == null || activity.isFinishing()) {
			Log.i("B4A", "Msgbox not shown: " + title + ": " + message);
			return;
		}
		Msgbox.track(new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show());
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(activityOf(ba), "", text, true, cancelable);
		Msgbox.track(progressDialog);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void LogImpl(String id, String text, int color) {
		Log.i("B4A", text);
	}

	/**
	 * Only a Class works here. B4A also takes the activity's name as a string, or an Intent, and
	 * both of those fail the cast.
	 */
	public static void StartActivity(BA ba, Object activity) {
		Activity from = activityOf(ba);
		from.startActivity(new Intent(from, (Class<?>) activity));
	}
}
