/*
 * Sets a 0.3 scale rate and scales every view in the layout; nothing is repositioned afterward,
 * and width and height go unused.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_view_all_database {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
	}
}
