/*
 * Events posted on EventBus about one download, each carrying the download manager's id. A
 * download counts as finished once it holds a local file URI. DownloadCompleted sets that URI in
 * its constructor. DownloadAlreadyExists may have it set after construction.
 */
package br.com.fendelin.domain.download;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface DownloadEventType {

	/**
	 * The id is fixed at construction, while filePathUri stays null until setFinished is called.
	 */
	abstract class DownloadEvent {
		private final long id;
		private Uri filePathUri;

		protected DownloadEvent(long id) {
			this.id = id;
		}

		public void setFinished(@NonNull Uri filePathUri) {
			this.filePathUri = filePathUri;
		}

		public long getId() {
			return id;
		}

		@Nullable
		public Uri getFilePathUri() {
			return filePathUri;
		}

		/**
		 * The same rule as DownloadManagerBean.DownloadedFile.isFinished: a file URI is present.
		 */
		public boolean isFinished() {
			return filePathUri != null;
		}
	}

	class DownloadRunning extends DownloadEventType.DownloadEvent {

		public DownloadRunning(long id) {
			super(id);
		}
	}

	class DownloadCompleted extends DownloadEventType.DownloadEvent {

		public DownloadCompleted(long id, @NonNull Uri filePathUri) {
			super(id);
			setFinished(filePathUri);
		}
	}

	class DownloadFailed extends DownloadEventType.DownloadEvent {

		public DownloadFailed(long id) {
			super(id);
		}
	}

	class DownloadAlreadyExists extends DownloadEventType.DownloadEvent {

		public DownloadAlreadyExists(long id) {
			super(id);
		}
	}
}
