/*
 * Sets a 0.3 scale rate and scales each view in the layout; no view is positioned afterward, and
 * width and height stay unused.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_replace_tag {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
	}
}
