/*
 * Stand-in for the B4A IME library: raises <event>_heightchanged(new, old) when the activity's
 * content height changes, as it does when the soft keyboard opens or closes (adjustResize).
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private int lastHeight;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(BA ba) {
		View content = ba.activity.findViewById(android.R.id.content);
		lastHeight = content.getHeight();
		content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			int height = content.getHeight();
			if (height != lastHeight) {
				int old = lastHeight;
				lastHeight = height;
				ba.raiseEvent(this, eventName + "_heightchanged", height, old);
			}
		});
	}
}
