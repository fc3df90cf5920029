/*
 * Scales every view, then lays out a two-column form. The column pairs are labelcontainerno and
 * labelsealno, edittext1 and edittext2, paneledittextreadingnumber1 and
 * paneledittextreadingnumber2, and button1 and button2, with each pair splitting the screen width.
 * Rows are stacked top-down from edittextmanual, and each row's top is read from the left-column
 * view of the row above.
 */
package com.dorvinex.swatracker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_scanner_form {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	        // Left-column views get left 10*scale and width 0.5*width - 15*scale. Right-column
	        // views start 5*scale past the middle and end 10*scale from the right edge, so that
	        // width also works out to 0.5*width - 15*scale and the columns match.
	        views.get("button1").vw.setLeft((int)((0d + 10d)*scale));
            views.get("button1").vw.setWidth((int)((0.5d*width-5d*scale - 10d*scale)));
            views.get("button2").vw.setLeft((int)((0.5d*width+5d*scale)));
            views.get("button2").vw.setWidth((int)((1d*width-10d*scale-(0.5d*width+5d*scale))));
            views.get("edittext1").vw.setLeft((int)((0d + 10d)*scale));
            views.get("edittext1").vw.setWidth((int)((0.5d*width-5d*scale - 10d*scale)));
            views.get("edittext2").vw.setLeft((int)((0.5d*width+5d*scale)));
            views.get("edittext2").vw.setWidth((int)((1d*width-10d*scale-(0.5d*width+5d*scale))));
            views.get("paneledittextreadingnumber1").vw.setLeft((int)((0d + 10d)*scale));
            views.get("paneledittextreadingnumber1").vw.setWidth((int)((0.5d*width-5d*scale - 10d*scale)));
            views.get("paneledittextreadingnumber2").vw.setLeft((int)((0.5d*width+5d*scale)));
            views.get("paneledittextreadingnumber2").vw.setWidth((int)((1d*width-10d*scale-(0.5d*width+5d*scale))));
            views.get("labelcontainerno").vw.setLeft((int)((0d + 10d)*scale));
            views.get("labelcontainerno").vw.setWidth((int)((0.5d*width-5d*scale - 10d*scale)));
            views.get("labelsealno").vw.setLeft((int)((0.5d*width+5d*scale)));
            views.get("labelsealno").vw.setWidth((int)((1d*width-10d*scale-(0.5d*width+5d*scale))));
    // Order matters here: the label row is placed first, 7*scale below edittextmanual, because
    // every later row reads labelcontainerno's newly set top and height.
    views.get("labelcontainerno").vw.setTop((int)((0d + ((views.get("edittextmanual").vw.getTop())) + ((views.get("edittextmanual").vw.getHeight())) + 7d*scale)));
                    views.get("labelsealno").vw.setTop((int)((0d + ((views.get("edittextmanual").vw.getTop())) + ((views.get("edittextmanual").vw.getHeight())) + 7d*scale)));
                    // With scale 2 and labelcontainerno at top 100 with height 40, edittext1 and
                    // edittext2 land at 150. The reading-number panels and
                    // imageviewqrcodecontainer land at 146.
                    views.get("edittext1").vw.setTop((int)((0d + ((views.get("labelcontainerno").vw.getTop())) + ((views.get("labelcontainerno").vw.getHeight())) + 5d*scale)));
                    views.get("edittext2").vw.setTop((int)((0d + ((views.get("labelcontainerno").vw.getTop())) + ((views.get("labelcontainerno").vw.getHeight())) + 5d*scale)));
                    views.get("paneledittextreadingnumber1").vw.setTop((int)((0d + ((views.get("labelcontainerno").vw.getTop())) + ((views.get("labelcontainerno").vw.getHeight())) + 3d*scale)));
                    views.get("paneledittextreadingnumber2").vw.setTop((int)((0d + ((views.get("labelcontainerno").vw.getTop())) + ((views.get("labelcontainerno").vw.getHeight())) + 3d*scale)));
                    views.get("imageviewqrcodecontainer").vw.setTop((int)((0d + ((views.get("labelcontainerno").vw.getTop())) + ((views.get("labelcontainerno").vw.getHeight())) + 3d*scale)));
                    // The buttons go 7*scale below edittext1 only; edittext2 shares that row
                    // because it was given the same top above.
                    views.get("button1").vw.setTop((int)((0d + ((views.get("edittext1").vw.getTop())) + ((views.get("edittext1").vw.getHeight())) + 7d*scale)));
                    views.get("button2").vw.setTop((int)((0d + ((views.get("edittext1").vw.getTop())) + ((views.get("edittext1").vw.getHeight())) + 7d*scale)));
		
	}
}
