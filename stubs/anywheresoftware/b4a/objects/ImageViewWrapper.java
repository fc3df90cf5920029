/* Stand-in for the B4A runtime's image view wrapper. */
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
