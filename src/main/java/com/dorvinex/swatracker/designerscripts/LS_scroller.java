/*
 * Scales every view in the layout at a 0.3 scale rate and positions nothing itself, leaving width
 * and height unused.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_scroller {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
	}
}
