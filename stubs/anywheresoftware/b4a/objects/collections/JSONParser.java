/*
 * Stand-in for the B4A JSON library's parser over org.json: arrays become Lists, objects MyMaps.
 * Parsing happens in NextArray, which throws when the text is not a JSON array.
 */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		return (List) convert((JSONArray) new JSONTokener(text).nextValue());
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List list = new List();
			list.Initialize();
			for (int i = 0; i < array.length(); i++)
				list.Add(convert(array.get(i)));
			return list;
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		return value;
	}
}
