/*
 * Boots the app's runtime and shows the launcher screen. onCreate builds the process-wide BA once,
 * asks the starter helper to start the service, and polls with WaitForLayout until the layout has
 * a width. afterFirstLayout then builds the activity's BA, runs every module's process globals,
 * and raises "globals" and then "activity_create", which loads MAIN_PANEL. The two click handlers
 * start the all_database and shipment_process activities through processBA. The statics
 * mostCurrent, isFirst and processGlobalsRun carry state across instances of this activity in one
 * process.
 */
package com.dorvinex.swatracker;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher. It holds the process globals that both screens read, runs every module's
 * _process_globals once, and shows MAIN_PANEL with a button for each screen.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set to the newest instance in onCreate; WaitForLayout and afterFirstLayout check it, so an
	 * older instance whose layout settles late does nothing.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it;
	 * afterFirstLayout clears it right after that event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, which both this activity and the starter service call, so
     * whichever runs first does the reset and the other call does nothing.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;

/**
 * Filled by the sign-in of the full app, which is not part of this code: they stay empty here.
 */
public static String _ats = "";
public static String _identity_name = "";

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Created once per process; a later instance of this activity reuses it together with its
		// loaded subs and the device scale set here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dorvinex.swatracker", "com.dorvinex.swatracker.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// includeTitle is a false constant, so the title bar is always removed; requestFeature has
		// to come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to an earlier instance's activity BA; afterFirstLayout sets the new one
        // once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; when the call returns true the poll is also posted
        // here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the view has not been laid out yet, so the poll repeats every 5
			// ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel size into the layout params, so the layout keeps that
			// fixed size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so any poll still queued returns at once instead
			// of building a second BA.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that has already been replaced by a newer one skips the setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvinex.swatracker", "com.dorvinex.swatracker.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Module statics are reset before "globals" creates the button wrappers and before
        // activity_create loads the layout that uses them.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}

	/**
	 * Runs each module's _process_globals once per process. The other modules reach it by
	 * reflection on package plus ".main".
	 */
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				all_database._process_globals();
				shipment_process._process_globals();
				httputils2service._process_globals();
			} catch (Exception e) {
				// The flag is already true at this point, so after a failure a later call does not
				// try again.
				throw new RuntimeException(e);
			}
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}

public static String _activity_create(boolean _firsttime) throws Exception{
// The views of MAIN_PANEL carry tags such as "buttonalldatabase", which the tests use to find
// them.
mostCurrent._activity.LoadLayout("MAIN_PANEL",mostCurrent.activityBA);
return "";
}
public static String _buttonalldatabase_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._all_database.getObject()));
return "";
}
public static String _buttonshipmentprocess_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._shipment_process.getObject()));
return "";
}
/**
 * Runs for each new activity instance, so every instance gets fresh button wrappers.
 */
public static String _globals() throws Exception{
mostCurrent._buttonalldatabase = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonshipmentprocess = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Resets both strings to empty; initializeProcessGlobals calls this once per process.
 */
public static String _process_globals() throws Exception{
_ats = "";
_identity_name = "";
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonalldatabase = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonshipmentprocess = null;
public com.dorvinex.swatracker.all_database _all_database = null;
public com.dorvinex.swatracker.shipment_process _shipment_process = null;
}
