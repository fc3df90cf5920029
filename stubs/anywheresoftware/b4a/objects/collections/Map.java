/* Stand-in for the B4A runtime's Map collection; MyMap is the map object it wraps. */
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}
}
