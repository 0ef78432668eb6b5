package br.com.fendelin.ui.onboard;

import android.media.MediaPlayer;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * On prepare: loops the video, resumes from savedPosition and hides the still first frame 100 ms
 * later.
 */
final class OnboardingActivity$$Lambda$1 implements MediaPlayer.OnPreparedListener {
  private final OnboardingActivity arg$1;

  private OnboardingActivity$$Lambda$1(OnboardingActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static MediaPlayer.OnPreparedListener create(OnboardingActivity arg$1) {
    return new OnboardingActivity$$Lambda$1(arg$1);
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    OnboardingActivity activity = this.arg$1;
    mediaPlayer.setLooping(true);
    // savedPosition is 0 on first launch and after completion, so the video then starts from the
    // beginning.
    activity.videoView.seekTo(activity.savedPosition);
    // Hide the still first frame shortly after the video is ready
    Observable.just(true)
        .delay(100L, TimeUnit.MILLISECONDS)
        .compose(activity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> activity.firstFrame.setVisibility(View.GONE));
  }
}
