/*
 * Shows a table of records fetched from a server for a chosen date range and lets the user change
 * the range and fetch again. On creation it loads the layout, prepares a dialog and date template,
 * sets both dates to today, defines eleven text columns, posts the range and waits for the reply.
 * Each JSON record in the reply becomes one eleven-value row, with the HEEL/LC/HC and
 * FINES/SOLID/BALLS flags reduced to one label each. The date buttons and Button1 run as resumable
 * state machines that share the static and mostCurrent fields. The rest routes Android lifecycle,
 * menu, key and permission callbacks into processBA as named events.
 */
package com.dorvinex.swatracker;

import android.app.Activity;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

public class all_database extends Activity implements B4AActivity{
	/**
	 * The instance that event code reaches views through. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set.
	 */
	public static all_database mostCurrent;
	/**
	 * Makes sure WaitForLayout hands over to afterFirstLayout only once after each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, and set to false after the first create
	 * event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process: made on the first onCreate and reused by later instances of this activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Recorded in onPause when the activity is not finishing. The next onCreate finishes it if it
     * is a different instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

public static String _container_no_verification = "";
/**
 * These flags are overwritten for every record in the parse loop, so after a fetch they hold the
 * last record's values.
 */
public static int _heel = 0;
public static int _lc = 0;
public static int _hc = 0;
public static int _fines = 0;
public static int _solid = 0;
public static int _balls = 0;
/**
 * Both dates are yyyy-MM-dd strings sent as P2 and P3. Activity_Create sets them to today, and the
 * date dialogs replace them.
 */
public static String _date_from = "";
public static String _date_to = "";
/**
 * These are per-record labels built from the flags. _type_1 goes into column 7 and _type_2 into
 * column 6.
 */
public static String _type_1 = "";
public static String _type_2 = "";
    
/**
 * Each resume call runs states until a Sleep or WaitFor returns. The framework then calls resume
 * again with the result, and the saved state picks up where it stopped.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.dorvinex.swatracker.all_database parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.dorvinex.swatracker.all_database parent;
boolean _firsttime;
httpjob _job2 = null;
anywheresoftware.b4a.objects.collections.List _data = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _records = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _record = null;
Object[] _row = null;
int step12;
int limit12;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The layout has to be loaded first, because every later step uses views from it.
parent.mostCurrent._activity.LoadLayout("VIEW_ALL_DATABASE",mostCurrent.activityBA);
parent.mostCurrent._labeltitle.setText(BA.ObjectToCharSequence("VIEW ALL DATABASE UPDATE BY DATE"));
// This is a process-wide DateTime setting. It makes DateTime.Date return yyyy-MM-dd for the
// default dates below.
DateTime.setDateFormat("yyyy-MM-dd");
// _base wraps the activity's root view, so the dialog initialized next draws over the whole
// screen.
parent.mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._activity.getObject());
this.parent.mostCurrent._dialog._initialize(mostCurrent.activityBA,parent.mostCurrent._base);
parent.mostCurrent._dialog._title = "XUI Views";
parent.mostCurrent._dialog._titlebarcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (177),(int) (169),(int) (255));
parent.mostCurrent._datetemplate._initialize(mostCurrent.activityBA);
parent.mostCurrent._date_from = DateTime.Date(DateTime.getNow());
parent.mostCurrent._date_to = DateTime.Date(DateTime.getNow());
// Sleep(0) hands control back to the message loop so the loaded layout can settle before the table
// is styled. Execution resumes in state 36.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 36;
return;
case 36:
//C
this.state = 1;
;
parent.mostCurrent._b4xtable1._arrowsdisabledcolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
parent.mostCurrent._b4xtable1._arrowsenabledcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
parent.mostCurrent._b4xtable1._lblnumber.setTextColor(parent.mostCurrent._b4xtable1._arrowsenabledcolor);
parent.mostCurrent._b4xtable1._searchfield._hintcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
parent.mostCurrent._b4xtable1._searchfield._nonfocusedhintcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
parent.mostCurrent._b4xtable1._searchfield._update();
parent.mostCurrent._b4xtable1._lblnumber.setTextSize((float) (12));
// The eleven columns are in the same order as row indexes 0 to 10, which state 28 fills.
parent.mostCurrent._b4xtable1._addcolumn("DRUM NO",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("QR CODE",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("DATE",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("GROSS WEIGHT",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("TARE WEIGHT",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("NET WEIGHT",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("SOLID / FINES /  BALLS",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("HEEL / LC / HC",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("BREAKING SEAL TIME",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("CONTAINER NO",parent.mostCurrent._b4xtable1._column_type_text);
parent.mostCurrent._b4xtable1._addcolumn("CONTAINER SEAL NO",parent.mostCurrent._b4xtable1._column_type_text);
// The final True lets the user cancel the progress dialog.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Fetching Data By Date from server "),anywheresoftware.b4a.keywords.Common.True);
_job2 = new httpjob();
_job2._initialize(processBA,"Job2",all_database.getObject());
// P1 carries the main module's _ats value, and P2 and P3 carry the date range.
_job2._poststring("https://records.example/tracker/fetch_all_database.php","P1="+parent.mostCurrent._main._ats+"&P2="+parent.mostCurrent._date_from+"&P3="+parent.mostCurrent._date_to);
// This waits for the jobdone event from this job and resumes in state 37, with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job2));
this.state = 37;
return;
case 37:
//C
this.state = 1;
_job2 = (httpjob) result[0];
;
// Each "if (true) break" leaves the switch only, so the enclosing while loop dispatches again on
// the state just set.
if (true) break;

case 1:
//if
this.state = 35;
// A failed request goes to state 34. Both branches end in state 35, which releases the job.
if (_job2._success) { 
this.state = 3;
}else {
this.state = 34;
}if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent._b4xtable1._refresh();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_res = "";
// The whole response body is read as one string before parsing.
_res = _job2._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
if (true) break;

case 4:
//try
this.state = 32;
// With catchState at 31, any exception thrown from here to state 32 is caught below and sends
// control to state 31.
this.catchState = 31;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 7;
this.catchState = 31;
_records = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array. Anything else makes NextArray throw, which leads to the
// No Data message in state 31.
_records = _parser.NextArray();
if (true) break;

case 7:
//for
this.state = 29;
step12 = 1;
// The limit is size minus 1. With 3 records _i takes 0, 1 and 2. With 0 records the limit is -1,
// the test in state 38 fails at once, and no rows are added.
limit12 = (int) (_records.getSize()-1);
_i = (int) (0) ;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 29;
// If the test fails, the state stays 29 and the loop ends.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
if (true) break;

case 39:
//C
this.state = 38;
// State 28 jumps here after each row. This adds the step of 1 and returns to the test.
_i = ((int)(0 + _i + step12)) ;
if (true) break;

case 9:
//C
this.state = 10;
_record = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is cast to a JSON object map. An element that is not an object throws, which
// goes to state 31 and keeps the rows built so far.
_record = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _records.Get(_i));
// The numeric value is truncated to int, so 1.0 from the JSON becomes 1 and matches the equality
// tests below.
parent._heel = (int) (BA.ObjectToNumber(_record.Get((Object)("HEEL"))));
parent._lc = (int) (BA.ObjectToNumber(_record.Get((Object)("LC"))));
parent._hc = (int) (BA.ObjectToNumber(_record.Get((Object)("HC"))));
parent._fines = (int) (BA.ObjectToNumber(_record.Get((Object)("FINES"))));
parent._solid = (int) (BA.ObjectToNumber(_record.Get((Object)("SOLID"))));
parent._balls = (int) (BA.ObjectToNumber(_record.Get((Object)("BALLS"))));
// Both labels are cleared for each record, so one record's label never carries over to the next.
parent.mostCurrent._type_1 = "";
parent.mostCurrent._type_2 = "";
if (true) break;

case 10:
//if
this.state = 13;
// The three checks run in order and each match overwrites _type_1, so the last flag equal to 1
// wins. With HEEL=1 and HC=1 the row shows HC. When none equals 1, _type_1 stays the empty string
// set for this record in state 9.
if (parent._heel==1) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent.mostCurrent._type_1 = "HEEL";
if (true) break;

case 13:
//if
this.state = 16;
if (parent._lc==1) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
parent.mostCurrent._type_1 = "LC";
if (true) break;

case 16:
//if
this.state = 19;
if (parent._hc==1) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent.mostCurrent._type_1 = "HC";
if (true) break;

case 19:
//if
this.state = 22;
// Same rule for _type_2: FINES, then SOLID, then BALLS, and the last match wins. When none
// matches, it stays empty.
if (parent._fines==1) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent.mostCurrent._type_2 = "FINES";
if (true) break;

case 22:
//if
this.state = 25;
if (parent._solid==1) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent.mostCurrent._type_2 = "SOLID";
if (true) break;

case 25:
//if
this.state = 28;
if (parent._balls==1) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent.mostCurrent._type_2 = "BALLS";
if (true) break;

case 28:
//C
this.state = 39;
// The array is filled with placeholder objects first, and then all eleven slots are overwritten
// from the record.
_row = new Object[(int) (11)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row[(int) (0)] = _record.Get((Object)("ID"));
_row[(int) (1)] = _record.Get((Object)("QRCODE"));
_row[(int) (2)] = _record.Get((Object)("SHIPMENT_TIME"));
_row[(int) (3)] = _record.Get((Object)("GROSS_WEIGHT"));
_row[(int) (4)] = _record.Get((Object)("TARE_WEIGHT"));
_row[(int) (5)] = _record.Get((Object)("NET_WEIGHT"));
// Column 6 is headed SOLID / FINES / BALLS, so it takes _type_2. Column 7, headed HEEL / LC / HC,
// takes _type_1.
_row[(int) (6)] = (Object)(parent.mostCurrent._type_2);
_row[(int) (7)] = (Object)(parent.mostCurrent._type_1);
_row[(int) (8)] = _record.Get((Object)("BREAKING_SEAL_TIME"));
_row[(int) (9)] = _record.Get((Object)("CONTAINER_NO"));
_row[(int) (10)] = _record.Get((Object)("SEAL_NO"));
// The row is added to the list only. The table gets the whole list once, in state 35.
_data.Add((Object)(_row));
if (true) break;

case 29:
//C
this.state = 32;
if (true) break;

case 31:
//C
this.state = 32;
// After catchState is reset, any later exception is rethrown instead of looping back here.
this.catchState = 0;
// MsgboxAsync does not block, so state 35 runs straight away and closes the progress dialog.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No record for the date, please select other date"),BA.ObjectToCharSequence("No Data"),processBA);
if (true) break;

case 32:
//C
this.state = 35;
this.catchState = 0;
if (true) break;

case 34:
//C
this.state = 35;
// This state is reached only when the request itself failed, so no list was made and nothing was
// parsed.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unable to send data to server"),BA.ObjectToCharSequence("Connection Failure"),processBA);
if (true) break;

case 35:
//C
this.state = -1;
;
// Every path through the request, success, parse failure or connection failure, ends here, so the
// job is released once in each case.
_job2._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// As in Button1_Click, the collected rows are shown; after a connection failure no list was made.
if (_data != null) parent.mostCurrent._b4xtable1._setdata(_data);
if (true) break;

default:
break;
    }
        }
        catch (Exception e) {
            // errors outside the try block are rethrown; inside it they jump to the catch state
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            // The caught exception is stored on processBA before the catch state runs.
            processBA.setLastException(e);
        }
}
}
}

/**
 * This repeats the request and parsing from Activity_Create, without the layout and column setup,
 * using the dates currently chosen. As there, the collected rows are handed to the table in
 * state 35.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(com.dorvinex.swatracker.all_database parent) {
this.parent = parent;
}
com.dorvinex.swatracker.all_database parent;
httpjob _job2 = null;
anywheresoftware.b4a.objects.collections.List _data = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _records = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _record = null;
Object[] _row = null;
int step11;
int limit11;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Fetching Data By Date from server "),anywheresoftware.b4a.keywords.Common.True);
_job2 = new httpjob();
_job2._initialize(processBA,"Job2",all_database.getObject());
// The range sent is whatever the date dialogs last confirmed, or today's date from Activity_Create
// if neither was used.
_job2._poststring("https://records.example/tracker/fetch_all_database.php","P1="+parent.mostCurrent._main._ats+"&P2="+parent.mostCurrent._date_from+"&P3="+parent.mostCurrent._date_to);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job2));
this.state = 36;
return;
case 36:
//C
this.state = 1;
_job2 = (httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 35;
if (_job2._success) { 
this.state = 3;
}else {
this.state = 34;
}if (true) break;

case 3:
//C
this.state = 4;
// The table is refreshed before the new list is built. The rows shown change only when _setdata
// runs in state 35.
parent.mostCurrent._b4xtable1._refresh();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_res = "";
_res = _job2._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
if (true) break;

case 4:
//try
this.state = 32;
this.catchState = 31;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 7;
this.catchState = 31;
_records = new anywheresoftware.b4a.objects.collections.List();
_records = _parser.NextArray();
if (true) break;

case 7:
//for
this.state = 29;
step11 = 1;
limit11 = (int) (_records.getSize()-1);
_i = (int) (0) ;
this.state = 37;
if (true) break;

case 37:
//C
this.state = 29;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 9;
if (true) break;

case 38:
//C
this.state = 37;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 9:
//C
this.state = 10;
_record = new anywheresoftware.b4a.objects.collections.Map();
_record = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _records.Get(_i));
parent._heel = (int) (BA.ObjectToNumber(_record.Get((Object)("HEEL"))));
parent._lc = (int) (BA.ObjectToNumber(_record.Get((Object)("LC"))));
parent._hc = (int) (BA.ObjectToNumber(_record.Get((Object)("HC"))));
parent._fines = (int) (BA.ObjectToNumber(_record.Get((Object)("FINES"))));
parent._solid = (int) (BA.ObjectToNumber(_record.Get((Object)("SOLID"))));
parent._balls = (int) (BA.ObjectToNumber(_record.Get((Object)("BALLS"))));
parent.mostCurrent._type_1 = "";
parent.mostCurrent._type_2 = "";
if (true) break;

case 10:
//if
this.state = 13;
if (parent._heel==1) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent.mostCurrent._type_1 = "HEEL";
if (true) break;

case 13:
//if
this.state = 16;
if (parent._lc==1) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
parent.mostCurrent._type_1 = "LC";
if (true) break;

case 16:
//if
this.state = 19;
if (parent._hc==1) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent.mostCurrent._type_1 = "HC";
if (true) break;

case 19:
//if
this.state = 22;
if (parent._fines==1) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent.mostCurrent._type_2 = "FINES";
if (true) break;

case 22:
//if
this.state = 25;
if (parent._solid==1) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
parent.mostCurrent._type_2 = "SOLID";
if (true) break;

case 25:
//if
this.state = 28;
if (parent._balls==1) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
parent.mostCurrent._type_2 = "BALLS";
if (true) break;

case 28:
//C
this.state = 38;
_row = new Object[(int) (11)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row[(int) (0)] = _record.Get((Object)("ID"));
_row[(int) (1)] = _record.Get((Object)("QRCODE"));
_row[(int) (2)] = _record.Get((Object)("SHIPMENT_TIME"));
_row[(int) (3)] = _record.Get((Object)("GROSS_WEIGHT"));
_row[(int) (4)] = _record.Get((Object)("TARE_WEIGHT"));
_row[(int) (5)] = _record.Get((Object)("NET_WEIGHT"));
_row[(int) (6)] = (Object)(parent.mostCurrent._type_2);
_row[(int) (7)] = (Object)(parent.mostCurrent._type_1);
_row[(int) (8)] = _record.Get((Object)("BREAKING_SEAL_TIME"));
_row[(int) (9)] = _record.Get((Object)("CONTAINER_NO"));
_row[(int) (10)] = _record.Get((Object)("SEAL_NO"));
_data.Add((Object)(_row));
if (true) break;

case 29:
//C
this.state = 32;
if (true) break;

case 31:
//C
this.state = 32;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("No record for the date, please select other date"),BA.ObjectToCharSequence("No Data"),processBA);
if (true) break;

case 32:
//C
this.state = 35;
this.catchState = 0;
if (true) break;

case 34:
//C
this.state = 35;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unable to send data to server"),BA.ObjectToCharSequence("Connection Failure"),processBA);
if (true) break;

case 35:
//C
this.state = -1;
;
_job2._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// This runs after the try block. After a parse failure, the rows collected before the exception
// are still shown. An empty array leaves the table with no rows. After a connection failure no
// list was made, and the table keeps its rows.
if (_data != null) parent.mostCurrent._b4xtable1._setdata(_data);
if (true) break;

default:
break;
    }
        }
        catch (Exception e) {
            // errors outside the try block are rethrown; inside it they jump to the catch state
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

/**
 * Opens the dialog with the date template and, on OK, stores the picked date as the start of the
 * range and shows it on the button.
 */
public static class ResumableSub_ButtonDateFrom_Click extends BA.ResumableSub {
public ResumableSub_ButtonDateFrom_Click(com.dorvinex.swatracker.all_database parent) {
this.parent = parent;
}
com.dorvinex.swatracker.all_database parent;
int _result = 0;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The format is set again here so DateTime.Date still returns yyyy-MM-dd even if other code
// changed it since creation.
DateTime.setDateFormat("yyyy-MM-dd");
parent.mostCurrent._dialog._title = "Date From:";
// The dialog shows OK and CANCEL. The empty string leaves out the middle button. The resumable
// waits for "complete" and resumes in state 5 with the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._datetemplate,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// Only the positive response stores a date. CANCEL leaves _date_from and the button text as they
// were.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent._date_from = DateTime.Date(parent.mostCurrent._datetemplate._getdate());
parent.mostCurrent._buttondatefrom.setText(BA.ObjectToCharSequence(DateTime.Date(parent.mostCurrent._datetemplate._getdate())));
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

default:
break;
    }
}
}
}

/**
 * Same flow as the start date, but it stores _date_to and updates the end-date button.
 */
public static class ResumableSub_ButtonDateTo_Click extends BA.ResumableSub {
public ResumableSub_ButtonDateTo_Click(com.dorvinex.swatracker.all_database parent) {
this.parent = parent;
}
com.dorvinex.swatracker.all_database parent;
int _result = 0;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
DateTime.setDateFormat("yyyy-MM-dd");
parent.mostCurrent._dialog._title = "Date To:";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._datetemplate,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent._date_to = DateTime.Date(parent.mostCurrent._datetemplate._getdate());
parent.mostCurrent._buttondateto.setText(BA.ObjectToCharSequence(DateTime.Date(parent.mostCurrent._datetemplate._getdate())));
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

default:
break;
    }
}
}
}

/**
 * Calls initializeProcessGlobals on the main class, found by reflection from the package name. Any
 * failure is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is null here. The resumable still works because the members it reads through parent,
// mostCurrent and the flag fields, are static.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
public static void  _buttondatefrom_click() throws Exception{
ResumableSub_ButtonDateFrom_Click rsub = new ResumableSub_ButtonDateFrom_Click(null);
rsub.resume(processBA, null);
}
public static void  _complete(int _result) throws Exception{
}
public static void  _buttondateto_click() throws Exception{
ResumableSub_ButtonDateTo_Click rsub = new ResumableSub_ButtonDateTo_Click(null);
rsub.resume(processBA, null);
}
/**
 * Runs through initializeGlobals each time afterFirstLayout runs. It recreates the view wrappers,
 * resets the flags, and empties both dates before activity_create sets them to today.
 */
public static String  _globals() throws Exception{
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._datetemplate = new b4xdatetemplate();
mostCurrent._dialog = new b4xdialog();
mostCurrent._b4xtable1 = new b4xtable();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._labelback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._container_no_verification = "";
_heel = 0;
_lc = 0;
_hc = 0;
_fines = 0;
_solid = 0;
_balls = 0;
mostCurrent._date_from = "";
mostCurrent._date_to = "";
mostCurrent._type_1 = "";
mostCurrent._type_2 = "";
mostCurrent._buttondatefrom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttondateto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * The back label closes this activity, which returns to whatever started it.
 */
public static String  _labelback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Raises "<eventName>_click" on processBA with the item's title as the sender, and always reports
 * the click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener{
private final String eventName;

public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}

public boolean onMenuItemClick(android.view.MenuItem item) {
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}
    @Override
	 public void onCreate(android.os.Bundle savedInstanceState) {

		  
        super.onCreate(savedInstanceState);
        // This is set before anything else, so WaitForLayout and afterFirstLayout can tell whether
        // this instance is still the current one.
        mostCurrent = this;
		// When processBA already exists, the process has hosted this activity before, so an older
		// instance still held in previousOne is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dorvinex.swatracker", "com.dorvinex.swatracker.all_database");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (all_database).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // The shared reference to the activity BA is cleared until afterFirstLayout creates a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted 5 ms later only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout once. It stops quietly if the activity is gone.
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
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dorvinex.swatracker", "com.dorvinex.swatracker.all_database");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dorvinex.swatracker.all_database", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters here. Process globals come first, then _globals creates the wrappers,
        // and only then does activity_create run, since it uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (all_database) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during the create event, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (all_database) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // invoked by reflection so the menu is rebuilt with the items added during create
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
		/**
		 * Items are collected here and turned into real menu entries in onCreateOptionsMenu.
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
        // A hook that returns true takes over the menu, and none of the collected items are added.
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
				        // The call goes through reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so clicks raise a lowercase "<name>_click"
			// event.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button is turned into the activity_actionbarhomeclick event. Every
        // other item goes to the default handling.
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
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
        
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
		return all_database.class;
	}

	/**
	 * Raises activity_keypress. A null or true result counts as handled. A false result for the
	 * back key finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once and then cached for later key
		// presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is reported as handled at once and the event is
			// posted to run later, instead of running inside this callback.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a null or true result from activity_keyup consumes the key.
			if (handled == null || handled)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run, or on an instance that is no longer
        // current, raises no events.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (all_database) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (all_database) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With dontPause set, the pause event still fires, but the activity stays current and
            // is not marked paused.
            mostCurrent = null;
        }

        // An instance that only went to the background is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After destroy there is no earlier instance left for the next onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after the current
        	// lifecycle callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run, it does nothing if that activity is gone or another
     * instance has become current since.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            all_database current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (all_database) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);	
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Results are forwarded to processBA first, and then the hook receives the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised per permission, pairing its name with whether
    // its result equals PERMISSION_GRANTED.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * These instance fields are reached through mostCurrent. _globals creates the view wrappers, and
 * LoadLayout binds the views.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public com.dorvinex.swatracker.b4xdatetemplate _datetemplate = null;
public com.dorvinex.swatracker.b4xdialog _dialog = null;
public com.dorvinex.swatracker.b4xtable _b4xtable1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelback = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondatefrom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondateto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Only _ats is read from this module, as the P1 value of each fetch.
 */
public com.dorvinex.swatracker.main _main = null;
public com.dorvinex.swatracker.starter _starter = null;
public com.dorvinex.swatracker.shipment_process _shipment_process = null;
public com.dorvinex.swatracker.httputils2service _httputils2service = null;

/**
 * Both stay null until the first key event looks up whether the matching handler exists.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
}
