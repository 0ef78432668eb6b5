/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Opens a stored asset's file; release() closes what was opened. */
final class FolderAssetResult implements DataApi.GetFdForAssetResult {

    private final File file;
    private InputStream inputStream;
    private ParcelFileDescriptor fd;

    FolderAssetResult(File file) {
        this.file = file;
    }

    @Override
    public Status getStatus() {
        // Always success here, unlike Play services, which report a failed status when the asset
        // cannot be fetched; here a missing file shows only as IllegalStateException from getFd or
        // getInputStream.
        return Status.RESULT_SUCCESS;
    }

    @Override
    public synchronized ParcelFileDescriptor getFd() {
        if (fd == null) {
            try {
                fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Asset file is gone: " + file, e);
            }
        }
        return fd;
    }

    @Override
    public synchronized InputStream getInputStream() {
        if (inputStream == null) {
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Asset file is gone: " + file, e);
            }
        }
        return inputStream;
    }

    @Override
    public synchronized void release() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fd != null) {
                fd.close();
            }
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
