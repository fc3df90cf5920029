/* Stand-in for the B4A runtime's activity interface: activities collect their menu items. */
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
