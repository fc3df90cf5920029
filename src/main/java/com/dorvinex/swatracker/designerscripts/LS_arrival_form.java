/*
 * Scales every view in the layout, then sets button1 and button2 as two equal halves of the screen
 * width, in a row 7*scale below panel5. The top lines read panel5 only after scaleAll, so they use
 * its scaled position and height.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_arrival_form {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	        // With width 720 and scale 2, button1 covers 20 to 350 and button2 covers 370 to 700,
	        // giving a 20-pixel gap and 20-pixel margins on both sides.
	        views.get("button1").vw.setLeft((int)((0d + 10d)*scale));
            views.get("button1").vw.setWidth((int)((0.5d*width-5d*scale - 10d*scale)));
            views.get("button2").vw.setLeft((int)((0.5d*width+5d*scale)));
            views.get("button2").vw.setWidth((int)((1d*width-10d*scale-(0.5d*width+5d*scale))));
    views.get("button1").vw.setTop((int)((0d + ((views.get("panel5").vw.getTop())) + ((views.get("panel5").vw.getHeight())) + 7d*scale)));
                    views.get("button2").vw.setTop((int)((0d + ((views.get("panel5").vw.getTop())) + ((views.get("panel5").vw.getHeight())) + 7d*scale)));
		
	}
}
