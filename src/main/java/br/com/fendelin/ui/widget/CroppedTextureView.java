package br.com.fendelin.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video scaled to fill the view, cropping what overflows (like centerCrop for images).
 * The player is opened once both a video and a drawing surface exist, so calls made before that
 * are remembered and applied when it is prepared: start, pause and seekTo may be called at any
 * time.
 */
public class CroppedTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private Uri videoUri;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;

    private boolean playWhenPrepared;
    private int seekWhenPrepared;

    private int videoWidth;
    private int videoHeight;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public CroppedTextureView(Context context) {
        this(context, null);
    }

    public CroppedTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CroppedTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
        playWhenPrepared = true;
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playWhenPrepared = false;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int milliseconds) {
        if (prepared) {
            mediaPlayer.seekTo(milliseconds);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = milliseconds;
        }
    }

    /**
     * Before the player is prepared this is the position it will start from.
     */
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : seekWhenPrepared;
    }

    private void openVideo() {
        if (videoUri == null || surface == null) {
            return;
        }
        release();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> onVideoSizeChanged(width, height));
        mediaPlayer.setOnCompletionListener(mp -> {
            playWhenPrepared = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener(this::onError);
        try {
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void onPrepared(MediaPlayer mp) {
        prepared = true;
        onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight());
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }
        if (seekWhenPrepared != 0) {
            seekTo(seekWhenPrepared);
        }
        if (playWhenPrepared) {
            mp.start();
        }
    }

    /**
     * Drops the player, so no completion call follows an error whatever the listener returns.
     */
    private boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        playWhenPrepared = false;
        return onErrorListener != null && onErrorListener.onError(mp, what, extra);
    }

    private void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        updateCrop();
    }

    /**
     * The texture is stretched to the view by default; scaling it back by the larger of the two
     * ratios keeps the video's aspect and crops the overflow evenly on both sides.
     */
    private void updateCrop() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }

        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        float scaleX = scale * videoWidth / viewWidth;
        float scaleY = scale * videoHeight / viewHeight;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCrop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateCrop();
    }

    /**
     * The position reached is kept, so playback resumes from it when a new surface arrives.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (prepared) {
            seekWhenPrepared = mediaPlayer.getCurrentPosition();
        }
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
