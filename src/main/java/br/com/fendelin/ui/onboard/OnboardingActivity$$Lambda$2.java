package br.com.fendelin.ui.onboard;

import android.media.MediaPlayer;

/**
 * Clears the saved position when playback finishes.
 */
final class OnboardingActivity$$Lambda$2 implements MediaPlayer.OnCompletionListener {
  private final OnboardingActivity arg$1;

  private OnboardingActivity$$Lambda$2(OnboardingActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static MediaPlayer.OnCompletionListener create(OnboardingActivity arg$1) {
    return new OnboardingActivity$$Lambda$2(arg$1);
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // The next prepare then starts at 0 rather than a stale saved position.
    this.arg$1.savedPosition = 0;
  }
}
