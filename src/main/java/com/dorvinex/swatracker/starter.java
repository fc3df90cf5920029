/*
 * Android service that the screens wait for. onCreate makes the service's BA, runs
 * main.initializeProcessGlobals by reflection, raises service_create and finally reports itself to
 * the starter helper. _service_create subscribes to GPS updates, and _gps_locationchanged stores
 * each fix as text in _latitude and _longitude.
 */
package com.dorvinex.swatracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import anywheresoftware.b4a.BA;

/**
 * The service that the screens wait for before they are built. It keeps the device's latitude
 * and longitude, which the shipment update sends.
 */
public class starter extends android.app.Service {
	public static starter mostCurrent;
	public static BA processBA;

/**
 * Both stay empty until a fix arrives; they are replaced together on each fix.
 */
public static String _latitude = "";
public static String _longitude = "";

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.dorvinex.swatracker", "com.dorvinex.swatracker.starter");
			processBA.loadHtSubs(this.getClass());
		}
		try {
			// Looks main up by package name plus ".main" and calls its static no-argument method;
			// any failure is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
		// Called only after service_create has run, so location tracking has been requested before
		// the helper is told the service exists.
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.starterCreated(this);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

public static String _process_globals() throws Exception{
_latitude = "";
_longitude = "";
return "";
}
/**
 * Follows the GPS provider; the last known fix, when there is one, counts at once.
 */
public static String _service_create() throws Exception{
LocationManager _lm = (LocationManager) processBA.context.getSystemService(Context.LOCATION_SERVICE);
try {
// A minimum time of 0 and a minimum distance of 0 ask for every update; each one is routed through
// raiseEvent to _gps_locationchanged.
_lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, _location -> processBA.raiseEvent(null, "gps_locationchanged", _location));
Location _last = _lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
if (_last != null) {
_gps_locationchanged(_last);
}
} catch (SecurityException e) {
BA.LogInfo("No location permission: " + e);
}
return "";
}
public static String _gps_locationchanged(Location _location1) throws Exception{
// NumberToString gives 1.5 as "1.5" and 103.25 as "103.25", as MainTest checks.
_latitude = BA.NumberToString(_location1.getLatitude());
_longitude = BA.NumberToString(_location1.getLongitude());
return "";
}
}
