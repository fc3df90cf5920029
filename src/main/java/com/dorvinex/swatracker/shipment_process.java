/*
 * Runs a shipment screen where a drum record is looked up on a server, its seal, container, lorry,
 * weights and two three-way flag groups are filled in or scanned, and the result is posted back.
 * Android lifecycle callbacks go through a process-wide BA object that raises named events into
 * the static handlers further down, such as "activity_create", "globals" and key and menu events.
 * Those handlers share state only through static fields: the looked-up ID, the scan target in
 * _status, and six 0/1 flags that mirror switches 1 to 6. A typed drum number is looked up through
 * job "Job1" and _jobdone, a scanned QR code through the resumable LOAD_DB_ONLINE, and Button1
 * uploads everything through a resumable sub. View fields are usable only after afterFirstLayout
 * has run _globals and then activity_create.
 */
package com.dorvinex.swatracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class shipment_process extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. onCreate and onResume set it and onPause clears it unless
	 * dontPause is set; every static handler reaches views through it.
	 */
	public static shipment_process mostCurrent;
	/**
	 * Set once WaitForLayout has finished for the current onCreate, so later posted runs of it
	 * return at once; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process: created by the first onCreate and kept after that,
	 * so later instances reuse its loaded handlers.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout; it stays null until afterFirstLayout, which
	 * onResume relies on to skip its own resume event.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused instance can still be collected. onPause sets it when the activity is not
     * finishing, onDestroy clears it, and the next onCreate finishes whatever instance it still
     * holds.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled from the "ID" field of a looked-up record and sent as P2 by the Button1 upload.
     */
    public static String _database_id = "";
public static String _drum_no = "";
public static String _drum_no_qrcode = "";
/**
 * Selects which field a scan result goes to: 1 QR code, 2 seal number, 3 container number, 4 lorry
 * number. Any other value fills nothing.
 */
public static int _status = 0;
/**
 * Flags heel, lc and hc form one group shown by switches 1 to 3; fines, solid and balls form a
 * second group shown by switches 4 to 6. Each holds 0 or 1 as set in this class.
 */
public static int _heel = 0;
public static int _lc = 0;
public static int _hc = 0;
public static int _fines = 0;
public static int _solid = 0;
public static int _balls = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelback = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextbagnumber = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewdbonline = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextqrcode = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewqrcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsealno = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewsealno = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextcontainerno = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcontainerno = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public qrcodereaderviewwrapper.qrCodeReaderViewWrapper _qrcrv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelheight = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextgrossweight = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttareweight = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch1 = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch2 = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch3 = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch4 = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch5 = null;
public com.dorvinex.swatracker.b4xswitch _b4xswitch6 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextchangelorryno = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewchangelorryno = null;
/**
 * Of the other modules, only main's _ats and _identity_name and starter's _latitude and _longitude
 * are read here, and only to build request bodies.
 */
public com.dorvinex.swatracker.main _main = null;
public com.dorvinex.swatracker.starter _starter = null;
public com.dorvinex.swatracker.all_database _all_database = null;
public com.dorvinex.swatracker.httputils2service _httputils2service = null;

	/**
	 * Finds the main class by appending ".main" to the package name and calls its
	 * initializeProcessGlobals by reflection. Any failure, such as a missing class or method, is
	 * rethrown unchecked and stops afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Publishing this instance first lets WaitForLayout and the handlers find it before layout
        // is done.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dorvinex.swatracker", "com.dorvinex.swatracker.shipment_process");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored only on the first creation in the process, because it
	        // sits inside the branch that builds processBA.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A newer instance ends any older one still alive, so only one copy of this screen
			// stays open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (shipment_process).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires window features to be requested before setContentView, so this must
        	// stay above it.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared until afterFirstLayout sets a reference to the new activityBA, so nothing
        // reaches a context from an older instance meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted from here only when startFromActivity returns true; on
        // false this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
	 * the measured width and height and calls afterFirstLayout once. It stops early if setup
	 * already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once the layout has a size. The order matters: build activityBA and the
	 * activity wrapper, run the process globals, then "globals" so every view field gets a fresh
	 * wrapper, and only then activity_create, whose layouts fill those wrappers. Resume is then
	 * raised directly, since onResume skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvinex.swatracker", "com.dorvinex.swatracker.shipment_process");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's layouts.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvinex.swatracker.shipment_process", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the per-activity globals and before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (shipment_process) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance receives false as its first-time
		// argument.
		isFirst = false;
		// activity_create can start another instance or pause this one; in that case this one must
		// not be marked resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (shipment_process) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection and only on API 11 and later, so the menu is rebuilt with any items
        // added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items are only stored here; onCreateOptionsMenu builds the platform menu from them.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Set by reflection so older API levels still load.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul because handlers are found by their
			// lower-case names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button has its own event instead of a per-item click event.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu stays shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the target when httpjob objects are initialized, so their completion events come
     * back to this class.
     */
    public static Class<?> getObject() {
		return shipment_process.class;
	}
    /**
     * Each is looked up once per instance on the first key event and cached; null means not yet
     * checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Holds the key code for the posted Back case; runDirectly serves both the posted and the
	 * direct path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key. False on Back finishes the
			// activity here, because by then the key may already have been consumed; false on any
			// other key returns false so the platform handles it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key press: null or true consumes the key-up, and false passes it to
			// super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent instead of the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (shipment_process) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (shipment_process) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised, so it runs after the platform's resume
        	// work has completed.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When it runs, it drops the resume if a different instance became
     * current, or none did, after it was posted.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            shipment_process mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (shipment_process) Resume **");
		    // The check is repeated after the log because the paused flag has already changed
		    // before the event is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The hook receives only the request and result codes; the data intent goes to processBA
		// alone.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and gives each view field a new wrapper before any
	 * layout loads.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The results array is indexed by the permissions count.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // One activity_permissionresult event is raised per permission, carrying its name and
            // whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Loads the scroller layout into the activity and the form layout into the scroll view's inner
 * panel, then sizes that panel to the height of _panelheight so the whole form can scroll. The
 * panel must exist before its height is read, so the order of the three lines matters. The scanner
 * starts hidden, and every flag and _status go back to 0 on each create, whatever _firsttime is.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("SCROLLER",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("REPLACE_TAG",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panelheight.getHeight());
mostCurrent._ime.Initialize("ime");
// Registers the keyboard height event, whose handler _ime_heightchanged does nothing.
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._labeltitle.setText(BA.ObjectToCharSequence("SHIPMENT PROCESS"));
mostCurrent._qrcrv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_status = (int) (0);
_heel = (int) (0);
_lc = (int) (0);
_hc = (int) (0);
_fines = (int) (0);
_solid = (int) (0);
_balls = (int) (0);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * The new value is ignored: any change to switch 1, even switching it off, selects heel and turns
 * off switches 2 and 3, so the group acts like radio buttons. For example, switch 1 on and then a
 * tap on switch 2 gives heel 0, lc 1, hc 0.
 */
public static String _b4xswitch1_valuechanged(boolean _value) throws Exception{
_heel = (int) (1);
_lc = (int) (0);
_hc = (int) (0);
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _b4xswitch2_valuechanged(boolean _value) throws Exception{
_heel = (int) (0);
_lc = (int) (1);
_hc = (int) (0);
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _b4xswitch3_valuechanged(boolean _value) throws Exception{
_heel = (int) (0);
_lc = (int) (0);
_hc = (int) (1);
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same radio-button rule for the second group: any change to switch 4 gives fines 1, solid 0,
 * balls 0 and sets only switch 4 on.
 */
public static String _b4xswitch4_valuechanged(boolean _value) throws Exception{
_fines = (int) (1);
_solid = (int) (0);
_balls = (int) (0);
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _b4xswitch5_valuechanged(boolean _value) throws Exception{
_fines = (int) (0);
_solid = (int) (1);
_balls = (int) (0);
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _b4xswitch6_valuechanged(boolean _value) throws Exception{
_fines = (int) (0);
_solid = (int) (0);
_balls = (int) (1);
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the upload as a resumable sub. It returns to the caller at the first WaitFor, so the UI
 * thread is not blocked while the request runs.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
// State machine: each state runs one step; Wait For suspends it until the job is done.
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
/**
 * Both callers in this class pass null, which works because every member read through parent is
 * static, and Java resolves static access on a null reference without dereferencing it.
 */
public ResumableSub_Button1_Click(com.dorvinex.swatracker.shipment_process parent) {
this.parent = parent;
}
com.dorvinex.swatracker.shipment_process parent;
/**
 * Kept as a field because the job must survive across the return at WaitFor and the later resume.
 */
httpjob _job2 = null;

/**
 * Runs as a state machine, with each "if (true) break" looping back to switch on the new state.
 * Path: 0 shows a cancelable progress dialog, posts the form and waits; 7 takes the finished job;
 * 1 branches on success; 3 reports success and plays a sound, then 6 releases the job and hides
 * the dialog; 5 handles failure and ends.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Updating data for Drum No: "+parent._drum_no),anywheresoftware.b4a.keywords.Common.True);
_job2 = new httpjob();
// getObject makes this class the job's event target, so the WaitFor below receives its "jobdone"
// event.
_job2._initialize(processBA,"Job2",shipment_process.getObject());
// Form fields are matched by name, so P6 following P8 in the string does not matter. Typed and
// scanned values are URL-encoded, so an & or = in them stays inside its field. The server
// receives exactly one 1 per switch group only after a switch has been chosen or loaded.
_job2._poststring("https://server.example/tracker/update_drumno.php","P1="+parent.mostCurrent._main._ats+"&P2="+_database_id+"&P3="+java.net.URLEncoder.encode(parent.mostCurrent._edittextqrcode.getText(),"UTF-8")+"&P4="+java.net.URLEncoder.encode(parent.mostCurrent._edittextsealno.getText(),"UTF-8")+"&P5="+java.net.URLEncoder.encode(parent.mostCurrent._edittextcontainerno.getText(),"UTF-8")+"&P7="+java.net.URLEncoder.encode(parent.mostCurrent._edittextgrossweight.getText(),"UTF-8")+"&P8="+java.net.URLEncoder.encode(parent.mostCurrent._edittexttareweight.getText(),"UTF-8")+"&P6="+parent.mostCurrent._main._identity_name+"&P9="+parent.mostCurrent._starter._latitude+"&P10="+parent.mostCurrent._starter._longitude+"&P11="+BA.NumberToString(_heel)+"&P12="+BA.NumberToString(_lc)+"&P13="+BA.NumberToString(_hc)+"&P14="+BA.NumberToString(_solid)+"&P15="+BA.NumberToString(_fines)+"&P16="+BA.NumberToString(_balls)+"&P17="+java.net.URLEncoder.encode(parent.mostCurrent._edittextchangelorryno.getText(),"UTF-8"));
// The state is set to 7 after WaitFor and before returning, so when the job finishes, resume
// continues at case 7 with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job2));
this.state = 7;
return;
case 7:
this.state = 1;
_job2 = (httpjob) result[0];
if (true) break;
case 1:
this.state = 6;
if (_job2._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;
case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Successfully Update DRUM NO [ "+_drum_no+" ] to server"),BA.ObjectToCharSequence("Success Scanning"),processBA);
// The media player is set up again on every successful upload before "laser.mp3" is loaded from
// the assets and played.
parent.mostCurrent._mp.Initialize2(processBA,"MP");
parent.mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"laser.mp3");
parent.mostCurrent._mp.Play();
 if (true) break;

case 5:
this.state = -1;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unable to send data to server for update DRUM NO [ "+_drum_no+" ] server"),BA.ObjectToCharSequence("Connection Failure"),processBA);
// This path ends here, before state 6, so the job is released and the progress dialog hidden here
// instead.
_job2._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return;

case 6:
// Reached only from the success branch in this sub.
this.state = -1;
_job2._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();

            }
        }
    }
}
/**
 * Called from _qrcrv_result_found when a QR code is scanned; it returns at its first WaitFor while
 * the request runs.
 */
public static void  _load_db_online() throws Exception{
ResumableSub_LOAD_DB_ONLINE rsub = new ResumableSub_LOAD_DB_ONLINE(null);
rsub.resume(processBA, null);
}
// State machine: each state runs one step; Wait For suspends it until the job is done.
public static class ResumableSub_LOAD_DB_ONLINE extends BA.ResumableSub {
/**
 * parent is null here as well; only static members are reached through it.
 */
public ResumableSub_LOAD_DB_ONLINE(com.dorvinex.swatracker.shipment_process parent) {
this.parent = parent;
}
com.dorvinex.swatracker.shipment_process parent;
httpjob _job2 = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _records = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _record = null;
/**
 * The loop bounds are fields, not locals, because the loop's test, body and increment are separate
 * states of the machine.
 */
int step;
int limit;

/**
 * Path: 0 posts the scanned code and waits; 17 takes the job; 1 branches on success; 3 parses the
 * reply as a JSON array; 4 picks the empty message (6) or the loop (8, 9, 18, 11, 19); 12 and 13
 * lead to 16, which releases the job and hides the dialog; 15 reports a failure and goes to 16.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Fetching data for Drum No: "+_drum_no),anywheresoftware.b4a.keywords.Common.True);
_job2 = new httpjob();
_job2._initialize(processBA,"Job2",shipment_process.getObject());
// The scanned code, stored in _drum_no_qrcode by the scan handler, is URL-encoded and sent as P2.
_job2._poststring("https://server.example/tracker/fetch_drum_qrcode.php","P1="+parent.mostCurrent._main._ats+"&P2="+java.net.URLEncoder.encode(_drum_no_qrcode,"UTF-8"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job2));
this.state = 17;
return;
case 17:
this.state = 1;
_job2 = (httpjob) result[0];
if (true) break;
case 1:
this.state = 16;
if (_job2._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;
case 3:
this.state = 4;
// The success message is shown before the reply is parsed, so it also appears when the array turns
// out to be empty.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Successfully retrieve DRUM NO [ "+_drum_no_qrcode+" ] from server"),BA.ObjectToCharSequence("Success Scanning"),processBA);
_res = "";
_res = _job2._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_records = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a top-level JSON array of objects.
_records = _parser.NextArray();
 if (true) break;

case 4:
this.state = 13;
if (_records.getSize()==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No record or bag number found"),BA.ObjectToCharSequence("Error"),processBA);
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 12;
step = 1;
// The loop runs from index 0 to size minus 1. With 2 records the limit is 1: i=0 and i=1 run the
// body, then i=2 fails the test in case 18 and goes to 12.
limit = (int) (_records.getSize()-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;

case 11:
this.state = 19;
_record = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is a raw map and is wrapped so its fields can be read by key.
_record = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get((int)(_i))));
// Both the drum number and the database ID take the record's "ID". With more than one record, each
// pass overwrites the fields, so the last record's values remain.
shipment_process._drum_no = BA.ObjectToString(_record.Get((Object)("ID")));
shipment_process._database_id = BA.ObjectToString(_record.Get((Object)("ID")));
parent.mostCurrent._edittextqrcode.setText(BA.ObjectToCharSequence(_record.Get((Object)("QRCODE"))));
parent.mostCurrent._edittextsealno.setText(BA.ObjectToCharSequence(_record.Get((Object)("SEAL_NO"))));
parent.mostCurrent._edittextcontainerno.setText(BA.ObjectToCharSequence(_record.Get((Object)("CONTAINER_NO"))));
parent.mostCurrent._edittextgrossweight.setText(BA.ObjectToCharSequence(_record.Get((Object)("GROSS_WEIGHT"))));
parent.mostCurrent._edittexttareweight.setText(BA.ObjectToCharSequence(_record.Get((Object)("TARE_WEIGHT"))));
// The bag number box shows the record's ID, not the scanned text.
parent.mostCurrent._edittextbagnumber.setText(BA.ObjectToCharSequence(_drum_no));
// This path does not read the six flags, so the switches keep whatever they showed before.
parent.mostCurrent._edittextchangelorryno.setText(BA.ObjectToCharSequence(_record.Get((Object)("LORRY_NO"))));
anywheresoftware.b4a.keywords.Common.LogImpl("56684714","DRUM NO:"+""+_drum_no,0);
anywheresoftware.b4a.keywords.Common.LogImpl("56684715","DATABASE_ID:"+""+_database_id,0);
 if (true) break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step));
 if (true) break;

case 18:
this.state = 12;
// step is always 1 here, so only the first half of the test can be true.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) {
this.state = 11;
}
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
// This failure message names _drum_no, not the scanned code held in _drum_no_qrcode.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unable to send data to server for update DRUM NO [ "+_drum_no+" ] server"),BA.ObjectToCharSequence("Connection Failure"),processBA);
 if (true) break;

case 16:
this.state = -1;
_job2._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();

            }
        }
    }
}
/**
 * Runs through the "globals" event before activity_create on each new instance. Each view field
 * gets a fresh wrapper for that instance's layouts, and the shared strings, _status and flags are
 * reset. Statics are written through mostCurrent, which Java resolves to the class fields.
 */
public static String _globals() throws Exception{
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
mostCurrent._labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextbagnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageviewdbonline = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittextqrcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageviewqrcode = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittextsealno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageviewsealno = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edittextcontainerno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageviewcontainerno = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._database_id = "";
mostCurrent._drum_no = "";
mostCurrent._drum_no_qrcode = "";
mostCurrent._qrcrv = new qrcodereaderviewwrapper.qrCodeReaderViewWrapper();
_status = (int) (0);
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelheight = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextgrossweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittexttareweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._b4xswitch1 = new com.dorvinex.swatracker.b4xswitch();
mostCurrent._b4xswitch2 = new com.dorvinex.swatracker.b4xswitch();
mostCurrent._b4xswitch3 = new com.dorvinex.swatracker.b4xswitch();
mostCurrent._b4xswitch4 = new com.dorvinex.swatracker.b4xswitch();
mostCurrent._b4xswitch5 = new com.dorvinex.swatracker.b4xswitch();
mostCurrent._b4xswitch6 = new com.dorvinex.swatracker.b4xswitch();
_heel = (int) (0);
_lc = (int) (0);
_hc = (int) (0);
_fines = (int) (0);
_solid = (int) (0);
_balls = (int) (0);
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._edittextchangelorryno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageviewchangelorryno = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Each image-view click stores which field the next scan fills and opens the scanner;
 * _qrcrv_result_found reads _status to route the result.
 */
public static String  _imageviewchangelorryno_click() throws Exception{
_status = (int) (4);
_scanner_start();
return "";
}
public static String  _imageviewcontainerno_click() throws Exception{
_status = (int) (3);
_scanner_start();
return "";
}
/**
 * _drum_no is cleared first, so a lookup that fails or finds nothing leaves it empty. A non-empty
 * bag number is URL-encoded and posted as job "Job1", whose reply is handled in _jobdone; an empty
 * one shows an error instead.
 */
public static String  _imageviewdbonline_click() throws Exception{
com.dorvinex.swatracker.httpjob _job1 = null;
mostCurrent._drum_no = "";
if ((mostCurrent._edittextbagnumber.getText().equals("") == false) && (mostCurrent._edittextbagnumber.getText()!= null)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Fetching data for DRUM NO: "+mostCurrent._edittextbagnumber.getText()),anywheresoftware.b4a.keywords.Common.True);
_job1 = new com.dorvinex.swatracker.httpjob();
_job1._initialize(processBA,"Job1",shipment_process.getObject());
_job1._poststring("https://server.example/tracker/fetch_drum_no.php","P1="+mostCurrent._main._ats+"&P2="+java.net.URLEncoder.encode(mostCurrent._edittextbagnumber.getText(),"UTF-8"));
anywheresoftware.b4a.keywords.Common.LogImpl("56225938","Main ATS: "+mostCurrent._main._ats,0);
anywheresoftware.b4a.keywords.Common.LogImpl("56225939","Drum Number: "+mostCurrent._edittextbagnumber.getText(),0);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Password cannot be empty"),BA.ObjectToCharSequence("Error on form"),processBA);
 };
return "";
}
public static String  _imageviewqrcode_click() throws Exception{
_status = (int) (1);
_scanner_start();
return "";
}
public static String  _imageviewsealno_click() throws Exception{
_status = (int) (2);
_scanner_start();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
return "";
}
/**
 * Handles finished jobs raised to this class. On success the reply is parsed, and only a job named
 * "Job1" fills the form. Each record overwrites the fields, so with 3 records the values from
 * index 2 remain. A thrown error, for example from a reply that is not an array, is stored,
 * reported and hides the dialog. Every path then releases the job and hides the progress dialog.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _records = null;
anywheresoftware.b4a.objects.collections.Map _record = null;
anywheresoftware.b4a.keywords.Common.LogImpl("56815745","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56815747","Job Get String: "+_job._getstring(),0);
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// Maps the job name to a case index: "Job1" gives 0, and any other name matches no case, so the
// job is only released.
switch (BA.switchObjectToInt(_job._jobname,"Job1")) {
case 0:
try {
_records = new anywheresoftware.b4a.objects.collections.List();
_records = _parser.NextArray();
if (_records.getSize()!=0) { 
{
final int step = 1;
final int limit = (int) (_records.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_record = new anywheresoftware.b4a.objects.collections.Map();
_record = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_records.Get((int)(_i))));
mostCurrent._drum_no = BA.ObjectToString(_record.Get((Object)("ID")));
mostCurrent._database_id = BA.ObjectToString(_record.Get((Object)("ID")));
mostCurrent._edittextqrcode.setText(BA.ObjectToCharSequence(_record.Get((Object)("QRCODE"))));
mostCurrent._edittextsealno.setText(BA.ObjectToCharSequence(_record.Get((Object)("SEAL_NO"))));
mostCurrent._edittextcontainerno.setText(BA.ObjectToCharSequence(_record.Get((Object)("CONTAINER_NO"))));
mostCurrent._edittextgrossweight.setText(BA.ObjectToCharSequence(_record.Get((Object)("GROSS_WEIGHT"))));
mostCurrent._edittexttareweight.setText(BA.ObjectToCharSequence(_record.Get((Object)("TARE_WEIGHT"))));
// Unlike the QR path, this lookup also restores the six flags from the record before setting the
// switches.
_heel = (int) (BA.ObjectToNumber(_record.Get((Object)("HEEL"))));
_lc = (int) (BA.ObjectToNumber(_record.Get((Object)("LC"))));
_hc = (int) (BA.ObjectToNumber(_record.Get((Object)("HC"))));
_fines = (int) (BA.ObjectToNumber(_record.Get((Object)("FINES"))));
_solid = (int) (BA.ObjectToNumber(_record.Get((Object)("SOLID"))));
_balls = (int) (BA.ObjectToNumber(_record.Get((Object)("BALLS"))));
// These checks are not exclusive. If the server sends more than one flag as 1 in a group, the
// later check decides the switches. All six are cleared first, so a group with no flag equal to 1
// shows no selection, as its flags say.
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.False);
if (_heel==1) { 
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.False);
 };
if (_lc==1) { 
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.False);
 };
if (_hc==1) { 
mostCurrent._b4xswitch1._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch2._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch3._setvalue(anywheresoftware.b4a.keywords.Common.True);
 };
if (_fines==1) { 
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.False);
 };
if (_solid==1) { 
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.False);
 };
if (_balls==1) { 
mostCurrent._b4xswitch4._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch5._setvalue(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._b4xswitch6._setvalue(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("56815822","DRUM NO:"+""+mostCurrent._drum_no,0);
anywheresoftware.b4a.keywords.Common.LogImpl("56815823","DATABASE_ID:"+""+mostCurrent._database_id,0);
 }
}
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No record or bag number found"),BA.ObjectToCharSequence("Error"),processBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No record or bag number found"),BA.ObjectToCharSequence("Error"),processBA);
// After the catch, control still reaches the release and the second hide at the end of the method.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No network, server is unreachable,\nPlease check your WIFI or data plan"),BA.ObjectToCharSequence("Network Failure"),processBA);
 };
_job._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _labelback_click() throws Exception{
// Finishing makes onPause report UserClosed true, so this instance is not kept in previousOne.
mostCurrent._activity.Finish();
return "";
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Routes the scanned text by _status: 1 fills the QR field, stores the code and starts the online
 * lookup, which runs on after this method returns; 2 to 4 fill seal, container or lorry number.
 * Whatever the status, scanning then stops, the scanner hides and Button1 reappears.
 */
public static String  _qrcrv_result_found(String _data) throws Exception{
switch (_status) {
case (int) (1):
mostCurrent._edittextqrcode.setText(BA.ObjectToCharSequence(_data));
mostCurrent._drum_no_qrcode = _data;
_load_db_online();
 break;
case (int) (2):
mostCurrent._edittextsealno.setText(BA.ObjectToCharSequence(_data));
 break;
case (int) (3):
mostCurrent._edittextcontainerno.setText(BA.ObjectToCharSequence(_data));
 break;
case (int) (4):
mostCurrent._edittextchangelorryno.setText(BA.ObjectToCharSequence(_data));
 break;
}
;
mostCurrent._qrcrv.stopScan();
mostCurrent._qrcrv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the scanner and starts it; the scan result arrives later through _qrcrv_result_found.
 */
public static void  _scanner_start() throws Exception{
ResumableSub_SCANNER_START rsub = new ResumableSub_SCANNER_START(null);
rsub.resume(processBA, null);
}
// Shows the scanner, then starts scanning after Sleep(0) lets the view appear.
public static class ResumableSub_SCANNER_START extends BA.ResumableSub {
public ResumableSub_SCANNER_START(com.dorvinex.swatracker.shipment_process parent) {
this.parent = parent;
}
com.dorvinex.swatracker.shipment_process parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Button1 stays hidden while scanning and is shown again only by the result handler.
parent.mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._qrcrv.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
// Runs on the resume after Sleep(0), once the scanner view has been made visible.
parent.mostCurrent._qrcrv.startScan();

            }
        }
    }
}
}
