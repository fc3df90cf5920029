/*
 * Robolectric tests of the all_database screen against a local TrackerServer. Before each test the
 * process statics are reset, the server is started with the records file in which one date is
 * rewritten to today, and the screen is opened. The tests check the title and the table header,
 * the request made on open, how the date dialogs change the range, the rows returned for a chosen
 * range, and the messages shown for a refused connection and for a reply that is not records.
 */
package com.dorvinex.swatracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.DatePicker;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import trackerserver.TrackerServer;

@RunWith(RobolectricTestRunner.class)
public class AllDatabaseTest {
	/**
	 * Formatted once when the class loads, so a run that crosses midnight could disagree with the
	 * screen.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	private TrackerServer server;
	private all_database screen;

	@Before
	public void open() throws Exception {
		// Statics are cleared first, so the screen starts as it would in a fresh process.
		Host.newProcess();
		// record 1005 shipped today: the request that opens the screen finds it
		server = Host.server(Files.writeString(Paths.get("target/records-today.json"),
				Files.readString(Host.RECORDS).replace("2026-12-06", TODAY)));
		screen = Host.start(all_database.class, null);
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Flattens the b4xtable1 view tree into "[text] " runs in view order, which the assertions
	 * match against.
	 */
	private String table() {
		return Host.texts(Host.view(screen, "b4xtable1"));
	}

	@Test
	public void opensWithTitleColumnsAndRequestsToday() throws Exception {
		assertEquals("VIEW ALL DATABASE UPDATE BY DATE", all_database.mostCurrent._labeltitle.getText());
		assertTrue(table(), table().contains("[DRUM NO] [QR CODE] [DATE] [GROSS WEIGHT] [TARE WEIGHT] [NET WEIGHT] "
				+ "[SOLID / FINES /  BALLS] [HEEL / LC / HC] [BREAKING SEAL TIME] [CONTAINER NO] [CONTAINER SEAL NO]"));
		// The progress dialog hides once the reply has been handled, so the request and the rows
		// can be checked after this.
		Host.until(() -> !Host.progressShows());
		// On open, P2 and P3 both carry today's date.
		assertEquals("/tracker/fetch_all_database.php P1=&P2=" + TODAY + "&P3=" + TODAY, server.requests.get(0));
		// Only record 1005 has today's date after the rewrite, hence one row.
		assertTrue(table(), table().startsWith("[1 rows]") && table().contains("[1005] [QR-1005] [" + TODAY + " 16:30:00] [525] [20] [505] [BALLS] [HEEL]"));
	}

	/**
	 * Opens the date dialog of the given button, sets the picker and returns the dialog so the
	 * caller can choose which button to press.
	 */
	private AlertDialog pick(String button, int year, int month, int day) {
		Host.view(screen, button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) shadowOf(dialog).getView()).updateDate(year, month, day);
		return dialog;
	}

	@Test
	public void dateDialogsChangeTheDateOnOkOnly() {
		// DatePicker months count from 0, so month 11 with day 2 becomes "2026-12-02".
		pick("buttondatefrom", 2026, 11, 2).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("2026-12-02", all_database._date_from);
		assertEquals("2026-12-02", all_database.mostCurrent._buttondatefrom.getText());
		String to = all_database._date_to;
		// Cancel leaves both _date_to and the button text ("DATE TO") as they were.
		pick("buttondateto", 2026, 11, 30).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals(to, all_database._date_to);
		assertEquals("DATE TO", all_database.mostCurrent._buttondateto.getText());
		pick("buttondateto", 2026, 11, 4).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("2026-12-04", all_database._date_to);
	}

	@Test
	public void button1ShowsTheRecordsOfTheDaysWithFoldedTypes() throws Exception {
		Host.until(() -> !Host.progressShows());
		// The range is set directly on the statics instead of through the dialogs.
		all_database._date_from = "2026-12-02";
		all_database._date_to = "2026-12-04";
		Host.view(screen, "button1").performClick();
		Host.until(() -> table().contains("rows]") && !Host.progressShows());
		String rows = table();
		// Three rows: 1002 and 1003 fall on the 2nd and 1004 on the 4th, while 1001 and 1005 lie
		// outside the range.
		assertTrue(rows, rows.startsWith("[3 rows]"));
		assertTrue(rows, rows.contains("[1002] [QR-1002] [2026-12-02 09:40:00] [515] [20] [495] [FINES] [LC] [2026-12-03 10:05:00] [MSKU1234565] [SL-77001]"));
		assertTrue(rows, rows.contains("[1003] [QR-1003] [2026-12-02 14:05:00] [530] [21] [509] [BALLS] [HC]"));
		// no flag set: both type columns (and the breaking seal time) stay empty
		assertTrue(rows, rows.contains("[1004] [QR-1004] [2026-12-04 07:55:00] [505] [19] [486] [TGHU7654321] [SL-77002]"));
		assertFalse(rows, rows.contains("1001") || rows.contains("1005"));
	}

	@Test
	public void failuresShowTheirMessageAndHideTheProgress() throws Exception {
		Host.until(() -> !Host.progressShows());
		// With the server stopped, the next request is refused and a "Connection Failure" message
		// should show.
		server.stop();
		Host.view(screen, "button1").performClick();
		Host.until(() -> Host.message().startsWith("Connection Failure:"));
		assertFalse(Host.progressShows());

		// Port 0 takes a free port; the handler answers 200 with the 10 bytes of "no records",
		// which is not a record list.
		HttpServer text = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		text.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 10);
			exchange.getResponseBody().write("no records".getBytes());
			exchange.close();
		});
		text.start();
		// The screen picks up the new address on the next tap, which the "No Data:" message shows.
		System.setProperty("swatracker.server", "http://127.0.0.1:" + text.getAddress().getPort());
		Host.view(screen, "button1").performClick();
		Host.until(() -> Host.message().startsWith("No Data:"));
		assertFalse(Host.progressShows());
		text.stop(0);
	}
}
