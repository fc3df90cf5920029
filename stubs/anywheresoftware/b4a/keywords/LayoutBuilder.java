/*
 * Stand-in for the B4A runtime's LayoutBuilder. loadLayout puts the views of the layout resource of
 * that name (res/layout/<name lower-cased>.xml, each view named by its android:tag) into a panel at
 * their absolute places, binds them to the module's _<name> fields, wires <name>_click subs,
 * creates the custom views and runs the layout's designer script. The scripts' scaleAll scales
 * every view by one factor for the screen against the layout's reference size.
 */
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.DesignerCustomView;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	/** The size, in dip, that the layouts are designed for (B4A's default variant). */
	public static final int REFERENCE_WIDTH = 320, REFERENCE_HEIGHT = 480;
	private static double scaleRate;
	private static int width = REFERENCE_WIDTH, height = REFERENCE_HEIGHT;
	private static float scale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** 1 on the reference size; grows with the screen's width plus height, damped by the rate. */
	private static double getScaleFactor() {
		return 1 + scaleRate * ((width + height) / ((REFERENCE_WIDTH + REFERENCE_HEIGHT) * (double) scale) - 1);
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = getScaleFactor();
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<View> vw = v.vw;
			vw.setLeft((int) Math.round(vw.getLeft() * f));
			vw.setTop((int) Math.round(vw.getTop() * f));
			if (vw.getWidth() > 0)
				vw.setWidth((int) Math.round(vw.getWidth() * f));
			if (vw.getHeight() > 0)
				vw.setHeight((int) Math.round(vw.getHeight() * f));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		Context context = ba.context;
		String file = name.toLowerCase(BA.cul);
		ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier(file, "layout", context.getPackageName()), null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v, v.getLayoutParams());
			bind(v, ba, views);
		}
		width = parent.getWidth() > 0 ? parent.getWidth() : ba.layout.getWidth();
		height = parent.getHeight() > 0 ? parent.getHeight() : ba.layout.getHeight();
		scale = context.getResources().getDisplayMetrics().density;
		Class.forName(ba.packageName + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, scale);
		return views;
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getTag() instanceof String) {
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(v);
			views.put(name, new ViewWrapperAndAnchor(vw));
			Object field = null;
			try {
				field = ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
			if (field instanceof DesignerCustomView)
				((DesignerCustomView) field)._designercreateview(ba, name, (ViewGroup) v);
			else if (field instanceof AbsObjectWrapper)
				((AbsObjectWrapper<View>) field).setObject(v);
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(clicked -> ba.raiseEvent(clicked, name + "_click"));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
		}
	}
}
