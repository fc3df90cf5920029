/*
 * Stand-in for the B4X XUI Views B4XDialog class module: shows a template under a coloured title
 * bar with its buttons (an empty text shows none) and, when one is pressed, raises "complete" with
 * XUI's response code, sent by the object that _showtemplate returned (a Wait For waits on it).
 */
package com.dorvinex.swatracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
	public String _title = "";
	public int _titlebarcolor = Color.DKGRAY;
	private BA ba;

	public String _initialize(BA _ba, B4XViewWrapper _parent) {
		ba = _ba;
		return "";
	}

	public Object _showtemplate(b4xdatetemplate _template, Object _yes, Object _no, Object _cancel) {
		Activity activity = Common.activityOf(ba);
		TextView title = new TextView(activity);
		title.setText(_title);
		title.setTextColor(Color.WHITE);
		title.setBackgroundColor(_titlebarcolor);
		title.setPadding(24, 24, 24, 24);
		AlertDialog dialog = new AlertDialog.Builder(activity).setCustomTitle(title).setView(_template._getpanel(activity)).create();
		button(dialog, AlertDialog.BUTTON_POSITIVE, _yes, B4XViewWrapper.XUI.DialogResponse_Positive, _template);
		button(dialog, AlertDialog.BUTTON_NEUTRAL, _no, B4XViewWrapper.XUI.DialogResponse_Negative, _template);
		button(dialog, AlertDialog.BUTTON_NEGATIVE, _cancel, B4XViewWrapper.XUI.DialogResponse_Cancel, _template);
		dialog.setOnCancelListener(d -> close(dialog, _template, B4XViewWrapper.XUI.DialogResponse_Cancel));
		dialog.show();
		Msgbox.track(dialog);
		return dialog;
	}

	private void button(AlertDialog dialog, int which, Object text, int result, b4xdatetemplate template) {
		if (!"".equals(text))
			dialog.setButton(which, String.valueOf(text), (d, w) -> close(dialog, template, result));
	}

	private void close(AlertDialog dialog, b4xdatetemplate template, int result) {
		template._dialogclosed(result);
		ba.raiseEvent(dialog, "complete", result);
	}
}
