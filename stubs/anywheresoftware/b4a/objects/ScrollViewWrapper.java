/* Stand-in for the B4A runtime's scroll view wrapper: a vertical scroll view around one panel. */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		ScrollView scrollView = getObject();
		if (scrollView.getChildCount() == 0)
			scrollView.addView(new BALayout(scrollView.getContext()),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((ViewGroup) scrollView.getChildAt(0));
		return panel;
	}
}
