/* Stand-in for the B4A runtime's Msgbox: the open dialogs, dismissed when their activity pauses. */
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void track(Dialog dialog) {
		open.add(dialog);
	}

	public static void dismiss(boolean all) {
		isDismissing = true;
		for (Dialog d : open) {
			if (d.isShowing())
				d.dismiss();
		}
		open.clear();
	}
}
