/*
 * Narrows Android's DownloadManager to the two calls the download bean needs, so it can be
 * replaced.
 */
package br.com.fendelin.domain.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.support.annotation.Nullable;

public interface DownloadManagerService {

	long enqueue(DownloadManager.Request request);

	@Nullable
	Uri getUriForDownloadedFile(long id);
}
