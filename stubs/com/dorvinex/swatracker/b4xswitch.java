/*
 * Stand-in for the B4X XUI Views B4XSwitch class module: a switch in its layout placeholder, whose
 * content description names it. A user's tap toggles it and raises <event>_valuechanged(value);
 * _setvalue changes it without raising anything.
 */
package com.dorvinex.swatracker;

import android.view.ViewGroup;
import android.widget.Switch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.DesignerCustomView;

public class b4xswitch implements DesignerCustomView {
	private Switch _switch;

	public void _designercreateview(BA ba, String eventName, ViewGroup base) {
		_switch = new Switch(base.getContext());
		_switch.setText(base.getContentDescription());
		_switch.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_valuechanged", _switch.isChecked()));
		base.addView(_switch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public String _setvalue(boolean _value) {
		_switch.setChecked(_value);
		return "";
	}
}
