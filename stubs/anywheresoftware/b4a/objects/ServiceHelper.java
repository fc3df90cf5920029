/*
 * Stand-in for the B4A runtime's ServiceHelper: an activity waits for the starter service to be
 * created before it builds its screen; once the starter runs, later screens go on at once.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static Service starter;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** True when the starter already runs in this process (the caller goes on); else starts it. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable whenStarted, boolean restart) {
			if (starter != null && starter.getApplication() == activity.getApplication())
				return true;
			waiting.add(whenStarted);
			try {
				activity.startService(new Intent(activity, Class.forName(ba.packageName + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		public static void starterCreated(Service service) {
			starter = service;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
		}
	}
}
