/* Stand-in for the B4A runtime's edit text wrapper. */
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
