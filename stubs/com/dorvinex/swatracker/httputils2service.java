/*
 * Stand-in for the B4A HttpUtils2 library's service module: sends a job's form POST on a
 * background thread, then completes the job on the main thread and raises "jobdone" with the job
 * as sender in its target module, where a Wait For on that job takes it, else the _jobdone sub.
 */
package com.dorvinex.swatracker;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class httputils2service {
	private static final ExecutorService requests = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "httputils2service");
		t.setDaemon(true);
		return t;
	});

	public static String _process_globals() throws Exception {
		return "";
	}

	public static void _submitjob(httpjob _job, String _text) {
		requests.execute(() -> {
			boolean success = false;
			String reply;
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(_job._link).openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = c.getOutputStream()) {
					out.write(_text.getBytes(StandardCharsets.UTF_8));
				}
				int code = c.getResponseCode();
				success = code < 300;
				InputStream in = success ? c.getInputStream() : c.getErrorStream();
				reply = in == null ? "" : read(in);
				if (!success)
					reply = "HTTP " + code + " " + c.getResponseMessage() + ": " + reply;
			} catch (Exception e) {
				reply = e.toString();
			}
			boolean ok = success;
			String text = reply;
			BA.handler.post(() -> _completejob(_job, ok, text));
		});
	}

	private static String read(InputStream in) throws java.io.IOException {
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static void _completejob(httpjob _job, boolean _ok, String _text) {
		_job._success = _ok;
		if (_ok)
			_job._response = _text;
		else
			_job._errormessage = _text;
		try {
			BA target = (BA) ((Class<?>) _job._target).getField("processBA").get(null);
			target.raiseEvent(_job, "jobdone", _job);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
