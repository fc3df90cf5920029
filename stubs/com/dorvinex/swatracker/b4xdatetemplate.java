/*
 * Stand-in for the B4X XUI Views B4XDateTemplate class module: a date picker shown by b4xdialog;
 * the picked day becomes its date only when the dialog closes with the positive response.
 */
package com.dorvinex.swatracker;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdatetemplate {
	private long _date;
	private DatePicker _picker;

	public String _initialize(BA _ba) {
		_date = DateTime.getNow();
		return "";
	}

	public long _getdate() {
		return _date;
	}

	DatePicker _getpanel(Context context) {
		Calendar shown = Calendar.getInstance();
		shown.setTimeInMillis(_date);
		_picker = new DatePicker(context);
		_picker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
		return _picker;
	}

	void _dialogclosed(int _result) {
		if (_result == B4XViewWrapper.XUI.DialogResponse_Positive)
			_date = new GregorianCalendar(_picker.getYear(), _picker.getMonth(), _picker.getDayOfMonth()).getTimeInMillis();
	}
}
