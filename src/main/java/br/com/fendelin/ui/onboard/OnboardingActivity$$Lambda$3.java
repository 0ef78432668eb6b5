package br.com.fendelin.ui.onboard;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Falls back to the still first frame when the video fails.
 */
final class OnboardingActivity$$Lambda$3 implements MediaPlayer.OnErrorListener {
  private final OnboardingActivity arg$1;

  private OnboardingActivity$$Lambda$3(OnboardingActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static MediaPlayer.OnErrorListener create(OnboardingActivity arg$1) {
    return new OnboardingActivity$$Lambda$3(arg$1);
  }

  @Override
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    OnboardingActivity activity = this.arg$1;
    activity.videoView.setVisibility(View.GONE);
    activity.firstFrame.setVisibility(View.VISIBLE);
    // Returning true marks the error handled, so MediaPlayer does not also call the completion
    // listener.
    return true;
  }
}
