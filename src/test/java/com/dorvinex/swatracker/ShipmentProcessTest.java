/*
 * Robolectric tests of the shipment_process screen against a local TrackerServer with the stock
 * records. Helpers type into and tap tagged views, read the six switches as a string of 1s and 0s,
 * and feed QR images to the reader. The tests cover the bag-number lookup and its errors, scans
 * that load a drum or fill fields, how the switches act as two groups, and the update request with
 * its flags and location, then its confirmation sound and a failure.
 */
package com.dorvinex.swatracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class ShipmentProcessTest {
	private TrackerServer server;
	private shipment_process screen;

	@Before
	public void open() throws Exception {
		Host.newProcess();
		server = Host.server(Host.RECORDS);
		screen = Host.start(shipment_process.class, null);
	}

	@After
	public void stop() {
		server.stop();
	}

	private String text(String tag) {
		// Strips the leading "[" and trailing "] " that texts adds around the single text of one
		// view.
		return Host.texts(Host.view(screen, tag)).replaceAll("^\\[|\\] $", "");
	}

	private void type(String tag, String text) {
		((android.widget.TextView) Host.view(screen, tag)).setText(text);
	}

	private void tap(String tag) {
		Host.view(screen, tag).performClick();
		Host.idle();
	}

	/**
	 * Each b4xswitch is a panel whose first child is the Switch that takes the click.
	 */
	private void toggle(int i) {
		((ViewGroup) Host.view(screen, "b4xswitch" + i)).getChildAt(0).performClick();
	}

	/**
	 * One character per switch, in order 1 to 6; "100010" means switches 1 and 5 are on.
	 */
	private String switches() {
		StringBuilder on = new StringBuilder();
		for (int i = 1; i <= 6; i++)
			on.append(((Switch) ((ViewGroup) Host.view(screen, "b4xswitch" + i)).getChildAt(0)).isChecked() ? 1 : 0);
		return on.toString();
	}

	/**
	 * The lookup is done once the progress dialog has gone.
	 */
	private void lookUp(String bagNumber) throws Exception {
		type("edittextbagnumber", bagNumber);
		tap("imageviewdbonline");
		Host.until(() -> !Host.progressShows());
	}

	/**
	 * Tapping the scan icon shows the reader and hides button1; a decoded frame hides the reader
	 * and shows button1 again, and a second frame must change nothing.
	 */
	private void scan(String tag, String code) throws Exception {
		tap(tag);
		assertTrue(screen._qrcrv.getObject().isShown());
		assertFalse(Host.view(screen, "button1").isShown());
		BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				pixels[y * 200 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
		Bitmap frame = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
		screen._qrcrv.onPreviewFrame(frame);
		assertFalse(screen._qrcrv.getObject().isShown());
		assertTrue(Host.view(screen, "button1").isShown());
		screen._qrcrv.onPreviewFrame(frame); // stopped: ignored
	}

	@Test
	public void opensTheFormInTheScrollerWithTheScannerHidden() {
		assertEquals("SHIPMENT PROCESS", screen._labeltitle.getText());
		View panel = ((ViewGroup) Host.view(screen, "scrollview1")).getChildAt(0);
		assertTrue(panel.findViewWithTag("edittextbagnumber") != null);
		assertEquals(screen._panelheight.getHeight(), panel.getLayoutParams().height);
		// The reader stays GONE until a scan icon is tapped.
		assertEquals(View.GONE, Host.view(screen, "qrcrv").getVisibility());
	}

	@Test
	public void bagNumberLookUpFillsTheForm() throws Exception {
		lookUp("1001");
		assertEquals("QR-1001 SL-77001 MSKU1234565 520 20", text("edittextqrcode") + " " + text("edittextsealno") + " "
				+ text("edittextcontainerno") + " " + text("edittextgrossweight") + " " + text("edittexttareweight"));
		// Drum 1001 has switches 1 and 5 on.
		assertEquals("100010", switches());
		assertEquals("1001", shipment_process._database_id);
		// Every switch is cleared before the new drum's flags are applied, so 1004, which has
		// none, leaves all six off.
		lookUp("1004"); // no flag set: no switch stays on from drum 1001
		assertEquals("000000", switches());
	}

	@Test
	public void bagNumberLookUpErrors() throws Exception {
		type("edittextbagnumber", "");
		tap("imageviewdbonline");
		assertEquals("Error on form: Password cannot be empty", Host.message());
		// An empty bag number is caught on the form and no request is sent.
		assertTrue(server.requests.isEmpty());
		lookUp("9999");
		assertEquals("Error: No record or bag number found", Host.message());
		server.stop();
		lookUp("1001");
		// With the server stopped, the failure message arrives asynchronously, hence the wait.
		Host.until(() -> Host.message().startsWith("Network Failure:"));
	}

	@Test
	public void scanningAQrCodeLoadsThatDrum() throws Exception {
		scan("imageviewqrcode", "QR-1003");
		// The lorry number comes only from the server's reply, so the test waits for it.
		Host.until(() -> "JKL 5678".equals(text("edittextchangelorryno")));
		assertEquals("QR-1003 1003 SL-77002 530", text("edittextqrcode") + " " + text("edittextbagnumber") + " "
				+ text("edittextsealno") + " " + text("edittextgrossweight"));
		// P2 carries the scanned code.
		assertTrue(server.requests.get(0).startsWith("/tracker/fetch_drum_qrcode.php P1=&P2=QR-1003"));
	}

	@Test
	public void scansFillSealContainerAndLorryNumbers() throws Exception {
		scan("imageviewsealno", "SL-1");
		scan("imageviewcontainerno", "CONT-2");
		scan("imageviewchangelorryno", "LORRY 3");
		assertEquals("SL-1 CONT-2 LORRY 3", text("edittextsealno") + " " + text("edittextcontainerno") + " " + text("edittextchangelorryno"));
		// These three scans fill their fields only and send no request.
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void switchesActAsTwoRadioGroups() {
		toggle(2);
		toggle(6);
		// Switches 1 to 3 and 4 to 6 form two groups, with at most one switch on in each.
		assertEquals("010001", switches());
		// Tapping a switch that is already on leaves it on.
		toggle(2); // a selected switch stays selected
		assertEquals("010001", switches());
		toggle(3);
		toggle(4);
		assertEquals("001100", switches());
		// Switch 3 maps to _hc and switch 4 maps to _fines.
		assertEquals("0 0 1 1 0 0", shipment_process._heel + " " + shipment_process._lc + " " + shipment_process._hc + " "
				+ shipment_process._fines + " " + shipment_process._solid + " " + shipment_process._balls);
	}

	@Test
	public void updateSendsTheFormWithFlagsAndLocationThenPlaysTheSound() throws Exception {
		// A 300 ms media length lets the confirmation sound reach the STARTED state.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(3.139);
		here.setLongitude(101.6869);
		// The fix is set before the update, so P9 and P10 carry it.
		shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		lookUp("1004");
		type("edittextsealno", "SL-9&10");
		type("edittextchangelorryno", "ZZ 1");
		toggle(3);
		toggle(5);
		tap("button1");
		Host.until(() -> Host.message().startsWith("Success Scanning:"));
		// Index 1 because index 0 is the lookup request; "&" is sent as %26 and the space as "+",
		// P6 is empty, and P11 to P16 hold the six flags.
		assertEquals("/tracker/update_drumno.php P1=&P2=1004&P3=QR-1004&P4=SL-9%2610&P5=TGHU7654321&P7=505&P8=19&P6="
				+ "&P9=3.139&P10=101.6869&P11=0&P12=0&P13=1&P14=1&P15=0&P16=0&P17=ZZ+1", server.requests.get(1));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen._mp.getObject()).getState());
		// This change is never sent: the lookup that follows reloads the saved drum, so switches 3
		// and 5 come back instead.
		toggle(1);
		lookUp("1004");
		assertEquals("SL-9&10 ZZ 1", text("edittextsealno") + " " + text("edittextchangelorryno"));
		assertEquals("001010", switches());

		server.stop();
		tap("button1");
		// Stopping the server makes the update request fail with a "Connection Failure" message.
		Host.until(() -> Host.message().startsWith("Connection Failure:"));
	}
}
