/*
 * Stand-in for the B4A HttpUtils2 library's HttpJob class module (compiled into the app's package
 * by B4A): one HTTP request whose end raises JobDone(job) in the target module. The system
 * property swatracker.server (e.g. http://127.0.0.1:8765) replaces the scheme, host and port of
 * the request URL and keeps its path.
 */
package com.dorvinex.swatracker;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public String _link = "";
	String _response = "";

	public String _initialize(BA _ba, String _name, Object _targetmodule) {
		_jobname = _name;
		_target = _targetmodule;
		return "";
	}

	public String _poststring(String _url, String _text) {
		String server = System.getProperty("swatracker.server");
		_link = server == null ? _url : server.replaceAll("/+$", "") + _url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
		httputils2service._submitjob(this, _text);
		return "";
	}

	public String _getstring() {
		return _success ? _response : _errormessage;
	}

	public String _release() {
		_response = "";
		return "";
	}
}
