/* Stand-in for the B4A runtime's custom view contract: a layout's placeholder view becomes its base. */
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public interface DesignerCustomView {
	void _designercreateview(BA ba, String eventName, ViewGroup base) throws Exception;
}
