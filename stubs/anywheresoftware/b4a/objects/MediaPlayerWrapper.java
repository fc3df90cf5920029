/* Stand-in for the B4A runtime's media player wrapper over android.media.MediaPlayer. */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/**
	 * The event name is ignored, so nothing is raised when playback ends; B4A's MediaPlayer raises
	 * its Complete event then.
	 */
	public void Initialize2(BA ba, String eventName) {
		if (getObject() != null)
			getObject().release();
		setObject(new MediaPlayer());
	}

	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer player = getObject();
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		player.prepare();
	}

	public void Play() {
		getObject().start();
	}
}
