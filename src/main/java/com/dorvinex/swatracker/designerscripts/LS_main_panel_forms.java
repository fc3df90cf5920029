/*
 * Applies a 0.3 scale rate to every view in the layout and nothing else, so the width and height
 * arguments go unused.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main_panel_forms {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		
	}
}
