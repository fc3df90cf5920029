/*
 * Stand-in for the QR code reader view library (the camera is a device, not rebuilt here): a
 * plain scanner panel in its layout placeholder. While scanning, each camera frame handed to
 * onPreviewFrame (the device's part) is decoded with zxing, and a QR code found raises
 * <event>_result_found(text). Frames are ignored when it is not scanning.
 */
package qrcodereaderviewwrapper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.DesignerCustomView;
import anywheresoftware.b4a.objects.ViewWrapper;

public class qrCodeReaderViewWrapper extends ViewWrapper<ViewGroup> implements DesignerCustomView {
	private BA ba;
	private String eventName;
	private boolean scanning;

	public void _designercreateview(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		this.eventName = eventName;
		setObject(base);
		TextView screen = new TextView(base.getContext());
		screen.setText("QR SCANNER");
		screen.setGravity(Gravity.CENTER);
		screen.setTextColor(Color.GREEN);
		screen.setBackgroundColor(Color.BLACK);
		base.addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void startScan() {
		scanning = true;
	}

	public void stopScan() {
		scanning = false;
	}

	public void onPreviewFrame(Bitmap frame) {
		if (!scanning)
			return;
		int w = frame.getWidth(), h = frame.getHeight();
		int[] pixels = new int[w * h];
		frame.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
			ba.raiseEvent(this, eventName + "_result_found", text);
		} catch (ReaderException e) {
			// no QR code in this frame: the camera goes on
		}
	}
}
