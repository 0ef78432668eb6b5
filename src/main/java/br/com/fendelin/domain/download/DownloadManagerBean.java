/*
 * Deduplicates file downloads handed to the Android download manager, keyed by request URI. Both
 * public download methods build a request with a versioned Accept header. downloadOrReuse then
 * either posts DownloadAlreadyExists for a cached entry or enqueues a new download, which posts
 * DownloadRunning. Two maps are shared state: requestsById links a download id back to its
 * request, and downloadedFiles caches, per URI, the enqueue time, the download id and, once known,
 * the local file URI. The EventBus completion and failure handlers fill in or drop these cache
 * entries.
 */
package br.com.fendelin.domain.download;

import android.app.DownloadManager;
import android.net.Uri;

import br.com.fendelin.shared.AuthProvider;
import br.com.fendelin.util.MaxSizeHashMap;
import br.com.fendelin.util.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadManagerBean {

	/**
	 * A finished cached file is reused only while younger than this, counted from enqueue time,
	 * not completion time.
	 */
	private static long maxFileAgeMillis = TimeUnit.MINUTES.toMillis(5);

	/**
	 * Lets retryRequest resend a request and lets the event handlers find the URI that belongs to
	 * a download id.
	 */
	private final Map<Long, DownloadRequest> requestsById = new MaxSizeHashMap<>(20);
	/**
	 * Keyed by URI only, since DownloadRequest equality ignores headers, so an authenticated and
	 * an unauthenticated request for one URI share an entry.
	 */
	private final Map<Uri, DownloadedFile> downloadedFiles = new HashMap<>();

	private final DownloadManagerService downloadService;
	private final AuthProvider authProvider;

	public DownloadManagerBean(DownloadManagerService downloadService,
			AuthProvider authProvider) {
		this.downloadService = downloadService;
		this.authProvider = authProvider;
	}

	public long downloadUnauthenticated(String uri, String apiContentType) {
		final DownloadRequest request = buildRequest(uri, apiContentType);
		return downloadOrReuse(request);
	}

	public long downloadAuthenticated(String uri, String apiContentType) {
		final DownloadRequest request = buildRequest(uri, apiContentType);
		// The token is read once here and stored in the request, so retryRequest resends this same
		// value.
		request.headers.put("Authorization", authProvider.getToken());
		return downloadOrReuse(request);
	}

	private static DownloadRequest buildRequest(String uri, String apiContentType) {
		final Map<String, String> headers = new HashMap<>();
		// For example, a content type "application/json" gives "application/json; version=1".
		headers.put("Accept", String.format("%s; version=%s", apiContentType, "1"));
		return new DownloadRequest(Utils.toUri(HttpUrl.parse(uri)), headers);
	}

	/**
	 * Re-enqueues the stored request under a new download id, which also replaces the URI's cache
	 * entry. Unknown ids do nothing.
	 */
	public void retryRequest(Long requestId) {
		if (requestsById.containsKey(requestId)) {
			final DownloadRequest request = requestsById.get(requestId);
			enqueueDownload(request);
		}
	}

	public void clear() {
		requestsById.clear();
		downloadedFiles.clear();
	}

	/**
	 * Runs on the main thread before lower-priority subscribers, so the cache already has the file
	 * URI when they react.
	 */
	@Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.MAIN)
	public void onDownloadCompleted(DownloadEventType.DownloadCompleted event) {
		final long requestId = event.getId();
		// The id is dropped because that download is done. An id no longer in requestsById is
		// matched to its cache entry by download id.
		if (requestsById.containsKey(requestId)) {
			final DownloadRequest downloadRequest = requestsById.remove(requestId);
			final Uri requestUriKey = downloadRequest.uri;
			if (downloadedFiles.containsKey(requestUriKey)) {
				final DownloadedFile downloadedFile = downloadedFiles.get(requestUriKey);
				downloadedFile.filePathUri = event.getFilePathUri();
			}
		} else {
			for (DownloadedFile downloadedFile : downloadedFiles.values()) {
				if (downloadedFile.downloadId == requestId) {
					downloadedFile.filePathUri = event.getFilePathUri();
				}
			}
		}
	}

	/**
	 * Drops only the URI's cache entry, so the next request re-downloads. The id stays in
	 * requestsById so retryRequest can still find it.
	 */
	@Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.MAIN)
	public void onDownloadFailed(DownloadEventType.DownloadFailed event) {
		final long requestId = event.getId();
		if (requestsById.containsKey(requestId)) {
			final DownloadRequest downloadRequest = requestsById.get(requestId);
			final Uri requestUriKey = downloadRequest.uri;
			downloadedFiles.remove(requestUriKey);
		}
	}

	/**
	 * Returns either the cached entry's download id or a new one, and posts one event in either
	 * case.
	 */
	private long downloadOrReuse(DownloadRequest request) {
		final long downloadId;
		final Uri requestUriKey = request.uri;
		DownloadedFile downloadedFile = downloadedFiles.get(requestUriKey);
		if (downloadedFile != null) {
			// Only finished entries can expire: after five minutes, or when the download manager
			// no longer resolves the file. For example, a finished file enqueued at t=0 is reused
			// at t=4 min but re-downloaded at t=5 min. An entry still downloading is always
			// reused.
			final boolean expired =
					downloadedFile.isFinished() &&
							(Calendar.getInstance().getTimeInMillis() - downloadedFile.timestampMillis >= maxFileAgeMillis
									|| downloadService.getUriForDownloadedFile(downloadedFile.downloadId) == null);
			if (expired) {
				requestsById.remove(downloadedFile.downloadId);
				downloadedFiles.remove(requestUriKey);
				downloadedFile = null;
			}
		}
		if (downloadedFile != null) {
			final DownloadEventType.DownloadAlreadyExists downloadAlreadyExists =
					new DownloadEventType.DownloadAlreadyExists(downloadedFile.downloadId);
			// A reused entry that has not completed posts an unfinished event, so listeners wait
			// for the later DownloadCompleted.
			if (downloadedFile.isFinished()) {
				downloadAlreadyExists.setFinished(downloadedFile.filePathUri);
			}
			EventBus.getDefault().post(downloadAlreadyExists);
			downloadId = downloadedFile.downloadId;
		} else {
			downloadId = enqueueDownload(request);
		}
		return downloadId;
	}

	private long enqueueDownload(DownloadRequest request) {
		// Copies each stored header onto the platform request, including Authorization when
		// present.
		final DownloadManager.Request downloadRequest = new DownloadManager.Request(request.uri);
		for (String headerKey : request.headers.keySet()) {
			downloadRequest.addRequestHeader(headerKey, request.headers.get(headerKey));
		}
		downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		final long downloadId = downloadService.enqueue(downloadRequest);
		requestsById.put(downloadId, request);
		// Registering the entry here, before completion, is what lets a second call for the same
		// URI reuse the running download.
		downloadedFiles.put(request.uri, new DownloadedFile(Calendar.getInstance().getTimeInMillis(), downloadId));
		EventBus.getDefault().post(new DownloadEventType.DownloadRunning(downloadId));
		return downloadId;
	}

	/**
	 * A URI plus its headers. Equality and hash use the URI alone, and two null URIs count as
	 * equal.
	 */
	public static class DownloadRequest {

		private final Uri uri;
		private final Map<String, String> headers;

		public DownloadRequest(Uri uri, Map<String, String> headers) {
			this.uri = uri;
			this.headers = headers;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final DownloadRequest that = (DownloadRequest) o;
			if (this.uri != null) {
				return this.uri.equals(that.uri);
			} else if (that.uri != null) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return uri != null ? uri.hashCode() : 0;
		}
	}

	/**
	 * Cache entry per URI. Equality uses timestamp and download id but not the mutable
	 * filePathUri.
	 */
	private static class DownloadedFile {
		final long timestampMillis;
		final long downloadId;
		Uri filePathUri;

		public DownloadedFile(long timestampMillis, long downloadId) {
			this.timestampMillis = timestampMillis;
			this.downloadId = downloadId;
		}

		public final boolean isFinished() {
			return filePathUri != null;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final DownloadedFile that = (DownloadedFile) o;
			if (timestampMillis != that.timestampMillis) {
				return false;
			}
			return downloadId == that.downloadId;
		}

		@Override
		public int hashCode() {
			int result = (int) (timestampMillis ^ (timestampMillis >>> 32));
			result = 31 * result + (int) (downloadId ^ (downloadId >>> 32));
			return result;
		}
	}
}
