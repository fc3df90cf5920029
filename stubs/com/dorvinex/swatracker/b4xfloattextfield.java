/* Stand-in for the B4X XUI Views B4XFloatTextField class module: a text field whose hint colour follows focus. */
package com.dorvinex.swatracker;

import android.graphics.Color;
import android.widget.EditText;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class b4xfloattextfield {
	public int _hintcolor = Color.GRAY;
	public int _nonfocusedhintcolor = Color.GRAY;
	public EditTextWrapper _textfield = new EditTextWrapper();

	public String _update() {
		EditText field = _textfield.getObject();
		field.setHintTextColor(field.hasFocus() ? _hintcolor : _nonfocusedhintcolor);
		return "";
	}
}
