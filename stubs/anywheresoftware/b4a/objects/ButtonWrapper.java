/* Stand-in for the B4A runtime's button wrapper. */
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
