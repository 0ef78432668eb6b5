/*
 * Delegates both service calls straight to the system DownloadManager obtained from the given
 * context.
 */
package br.com.fendelin.domain.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

public class DownloadManagerServiceImpl implements DownloadManagerService {

	private DownloadManager downloadManager;

	public DownloadManagerServiceImpl(Context context) {
		// The system service is looked up once and reused for every later call.
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	@Override
	public long enqueue(DownloadManager.Request request) {
		return downloadManager.enqueue(request);
	}

	@Nullable
	@Override
	public Uri getUriForDownloadedFile(long id) {
		return downloadManager.getUriForDownloadedFile(id);
	}
}
