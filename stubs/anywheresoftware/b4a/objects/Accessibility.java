/* Stand-in for the B4A Accessibility library: the app only creates an Accessibility2 object. */
package anywheresoftware.b4a.objects;

public class Accessibility {
	public static class Accessibility2 {
	}
}
