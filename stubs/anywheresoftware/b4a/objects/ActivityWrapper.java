/* Stand-in for the B4A runtime's activity wrapper: the activity's root panel. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.layout);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
