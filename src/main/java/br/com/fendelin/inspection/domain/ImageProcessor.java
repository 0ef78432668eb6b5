/*
 * Shrinks image bytes in two steps: a bounds-only decode picks a power-of-two sample size, then,
 * when either limit is exceeded, the sampled bitmap is scaled so its longer side becomes 1280, and
 * it is recompressed as JPEG at quality 100. All the work runs inside Single.create when
 * subscribed, and both bitmaps are recycled in finally.
 */
package br.com.fendelin.inspection.domain;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;

public class ImageProcessor {

    public static final int MIN_UPLOAD_WIDTH = 1280;
    public static final int MIN_UPLOAD_HEIGHT = 920;

    public Single<ByteArrayHolder> process(final byte[] byteArray) {
        return Single.create(emitter -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated, so the size is known before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // The sample size must be set and the bounds flag cleared before the second decode, or
            // the second decode would again return no pixels.
            options.inSampleSize = calculateSampleSize(imageWidth, imageHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

            // Start from the decoded bitmap size; these stay only when the bitmap fits both limits.
            int finalImageHeight = bitmap.getHeight();
            int finalImageWidth = bitmap.getWidth();

            // Example: 4000x3000 samples by 2 to 2000x1500; the width is larger, so it becomes
            // 1280 wide and (int)(1500/2000*1280) = 960 high.
            if (bitmap.getWidth() > MIN_UPLOAD_WIDTH || bitmap.getHeight() > MIN_UPLOAD_HEIGHT) {
                // For portrait images the height is capped with MIN_UPLOAD_WIDTH, so the longer
                // side is 1280 whichever way the image faces.
                if (bitmap.getHeight() > bitmap.getWidth()) {
                    finalImageHeight = MIN_UPLOAD_WIDTH;
                    finalImageWidth = (int) ((float) bitmap.getWidth() / bitmap.getHeight() * MIN_UPLOAD_WIDTH);
                } else if (bitmap.getWidth() > bitmap.getHeight()) {
                    finalImageHeight = (int) ((float) bitmap.getHeight() / bitmap.getWidth() * MIN_UPLOAD_WIDTH);
                    finalImageWidth = MIN_UPLOAD_WIDTH;
                } else {
                    // A square exceeding either limit becomes 1280x1280; for 1000x1000 that means
                    // scaling up.
                    finalImageHeight = MIN_UPLOAD_WIDTH;
                    finalImageWidth = MIN_UPLOAD_WIDTH;
                }
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            Bitmap scaledBitmap = null;
            try {
                // Passing false as the filter argument skips bilinear filtering during the resize.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, finalImageWidth, finalImageHeight, false);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                emitter.onSuccess(new ByteArrayHolder(outputStream.toByteArray()));

            } catch (Throwable e) {
                // Reports the error only while the subscriber is still attached.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                // Runs after success and failure alike; recycling frees pixel memory at once
                // rather than waiting for garbage collection.
                outputStream.close();
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (null != scaledBitmap && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                }
            }
        });
    }


    // Largest power of two that keeps the decoded image at least MIN_UPLOAD_WIDTH x MIN_UPLOAD_HEIGHT
    static int calculateSampleSize(int originalWidth, int originalHeight) {
        int shrinkage = 1;
        if (originalHeight > MIN_UPLOAD_HEIGHT || originalWidth > MIN_UPLOAD_WIDTH) {
            // Halving first means each test checks the size after the next doubling, so the
            // returned factor keeps original/shrinkage at or above both limits.
            final int heightRatio = originalHeight / 2;
            final int widthRatio = originalWidth / 2;

            // Example: 4000x3000 gives 2000 and 1500; both pass, so shrinkage becomes 2, then 750
            // < 920 stops the loop and 2 is returned.
            while ((heightRatio / shrinkage) >= MIN_UPLOAD_HEIGHT && (widthRatio / shrinkage) >= MIN_UPLOAD_WIDTH) {
                shrinkage *= 2;
            }
        }
        return shrinkage;
    }

    /**
     * Carries the compressed JPEG bytes, keeping and returning the array by reference.
     */
    public static class ByteArrayHolder {
        private byte[] byteArray;

        public ByteArrayHolder(byte[] byteArray) {
            this.byteArray = byteArray;
        }

        public byte[] getByteArray() {
            return byteArray;
        }
    }
}
