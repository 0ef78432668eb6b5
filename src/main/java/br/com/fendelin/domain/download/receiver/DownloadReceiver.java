/*
 * Turns the system's download-complete broadcast into EventBus events. It queries the download
 * manager for the finished id and posts DownloadCompleted with the local file URI on success, or
 * DownloadFailed on failure. DownloadManagerBean consumes these events.
 */
package br.com.fendelin.domain.download.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import br.com.fendelin.domain.download.DownloadEventType;

import org.greenrobot.eventbus.EventBus;

public class DownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			// A missing extra yields id 0, which the query is unlikely to match, so nothing is
			// posted.
			final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			final DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			final DownloadManager downloadManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			final Cursor cursor = downloadManager.query(query);
			try {
				// An empty cursor means the download no longer exists in the manager. It is
				// ignored.
				if (cursor.moveToFirst()) {
					final int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
					// Only success and failure post events. Any other status reported at this
					// point is dropped.
					switch (cursor.getInt(columnIndex)) {
						case DownloadManager.STATUS_SUCCESSFUL:
							// The id is re-read from the row instead of reusing the broadcast's,
							// though both name the same download.
							final long id = getDownloadId(cursor);
							final int columnIndexUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
							final String filePathUriString = cursor.getString(columnIndexUri);
							EventBus.getDefault().post(new DownloadEventType.DownloadCompleted(id, Uri.parse(filePathUriString)));
							break;
						case DownloadManager.STATUS_FAILED:
							EventBus.getDefault().post(new DownloadEventType.DownloadFailed(getDownloadId(cursor)));
							break;
					}
				}
			} finally {
				// The cursor is closed even when posting an event throws.
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

		}
	}

	private static long getDownloadId(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
	}
}
