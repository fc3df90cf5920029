/*
 * Robolectric tests of designer layout scripts. One test loads MAIN_PANEL through main on a
 * 480x800 dp xhdpi screen and checks one button's scaled place, size and text size. The other two
 * put plain views into an AbsoluteLayout and run the general script of the arrival form and of the
 * scanner form at 720 by 1280 with scale 2. They then check each view's left-to-right span and its
 * gap below the view above it.
 */
package com.dorvinex.swatracker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.dorvinex.swatracker.designerscripts.LS_arrival_form;
import com.dorvinex.swatracker.designerscripts.LS_scanner_form;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LayoutScriptsTest {
	/**
	 * Insertion order is kept, and the scripts find each view by the name it was stored under.
	 */
	private final LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
	private final AbsoluteLayout parent = new AbsoluteLayout(RuntimeEnvironment.getApplication());

	/**
	 * Places a plain view at the given pixel position and size and registers it under the name for
	 * the script.
	 */
	private void add(String name, int left, int top, int width, int height) {
		View v = new View(parent.getContext());
		parent.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
		ViewWrapper<View> vw = new ViewWrapper<View>();
		vw.setObject(v);
		views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
	}

	private ViewWrapper<View> v(String name) {
		return views.get(name).vw;
	}

	/** "left..right" of a view. */
	private String span(String name) {
		// For example, a left of 20 and a width of 330 give "20..350".
		return v(name).getLeft() + ".." + (v(name).getLeft() + v(name).getWidth());
	}

	private int below(String name) {
		return v(name).getTop() + v(name).getHeight();
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-xhdpi")
	public void loadingALayoutRunsItsScriptScalingEveryView() throws Exception {
		Host.newProcess();
		main m = Host.start(main.class, null);
		float density = 2;
		// Scale factor of the layout: for a 960 by 1600 pixel layout, (2560 / 1600 - 1) is 0.6, so
		// f is 1 + 0.18 = 1.18.
		double f = 1 + 0.3 * ((m.layout.getWidth() + m.layout.getHeight()) / (800 * density) - 1);
		Button b = Host.view(m, "buttonalldatabase");
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) b.getLayoutParams();
		// The designer values 20, 230, 280 and 60 are each multiplied by density and f and rounded
		// to whole pixels.
		assertEquals(Math.round(20 * density * f), p.x);
		assertEquals(Math.round(230 * density * f), p.y);
		assertEquals(Math.round(280 * density * f), p.width);
		assertEquals(Math.round(60 * density * f), p.height);
		// The text size is scaled the same way but not rounded, hence the 0.01 tolerance.
		assertEquals(14 * density * f, b.getTextSize(), 0.01);
	}

	@Test
	public void arrivalFormSplitsTheButtonsBelowPanel5() {
		add("panel5", 0, 100, 720, 200);
		add("button1", 0, 0, 100, 50);
		add("button2", 0, 0, 100, 50);
		LS_arrival_form.LS_general(views, 720, 1280, 2);
		// With 20 pixel margins and a 20 pixel gap on a width of 720, each half is (720 - 60) / 2
		// = 330 wide.
		assertEquals("20..350", span("button1"));
		assertEquals("370..700", span("button2"));
		// panel5 ends at 100 + 200 = 300, so both buttons start at 314.
		assertEquals(below("panel5") + 14, v("button1").getTop());
		assertEquals(below("panel5") + 14, v("button2").getTop());
	}

	@Test
	public void scannerFormStacksTwoColumnRowsBelowEditTextManual() {
		add("edittextmanual", 20, 40, 680, 50);
		for (String name : new String[] {"labelcontainerno", "labelsealno", "edittext1", "edittext2", "paneledittextreadingnumber1",
				"paneledittextreadingnumber2", "imageviewqrcodecontainer", "button1", "button2"})
			add(name, 0, 0, 100, 40);
		LS_scanner_form.LS_general(views, 720, 1280, 2);
		for (String[] pair : new String[][] {{"labelcontainerno", "labelsealno"}, {"edittext1", "edittext2"},
				{"paneledittextreadingnumber1", "paneledittextreadingnumber2"}, {"button1", "button2"}}) {
			assertEquals("20..350", span(pair[0]));
			assertEquals("370..700", span(pair[1]));
			assertEquals(v(pair[0]).getTop(), v(pair[1]).getTop());
		}
		// Each row is placed relative to the bottom of the one above it, with gaps of 14, 10 and 6
		// pixels.
		assertEquals(below("edittextmanual") + 14, v("labelcontainerno").getTop());
		assertEquals(below("labelcontainerno") + 10, v("edittext1").getTop());
		assertEquals(below("labelcontainerno") + 6, v("paneledittextreadingnumber1").getTop());
		assertEquals(below("labelcontainerno") + 6, v("imageviewqrcodecontainer").getTop());
		assertEquals(below("edittext1") + 14, v("button1").getTop());
	}
}
