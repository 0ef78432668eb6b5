/*
 * Plays a car animation while the upload runs and tells the host when the closing clip has
 * finished. The car moves from entering to riding, then to failed or success. Each car clip's end
 * calls advanceAnimation, which plays the clip for the current state, so riding repeats until
 * startSuccessAnimation or startFailedAnimation changes the state; the closing clip then reports
 * through UploadProgressListener. Two scenery parts loop on their own until cancelled. onResume
 * reports ready and restarts the animations, onPause reports not ready and stops them, and the
 * state is kept across recreation in the saved bundle.
 */
package br.com.fendelin.inspection.presentation.upload;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.presentation.upload.screen.InspectionUploadScreen;
import br.com.fendelin.shared.presentation.animation.AnimationListenerAdapter;

public class UploadProgressFragment extends Fragment implements InspectionUploadScreen {

  /**
   * These are constant values, which lets advanceAnimation use them as switch labels; they are
   * also the values stored under car_animation_state.
   */
  private final int stateEntering = 0;
  private final int stateRiding = 1;
  private final int stateFailed = 2;
  private final int stateSuccess = 3;
  /**
   * Set by stopAnimations and cleared in onResume. Every end listener checks it, so a clip that
   * ends after stopping does not start the next one.
   */
  boolean stopped;
  /**
   * Set by cancelPartAnimations and cleared in onResume. Only the two scenery loops check it, so
   * the car clips keep chaining after the scenery stops.
   */
  boolean scenarioCancelled;
  private Animation partOneAnimation;
  private Animation partTwoAnimation;
  private Animation ridingAnimation;
  private Animation enteringAnimation;
  private Animation successAnimation;
  private Animation failedAnimation;
  private View carView;
  private View carPartOneView;
  private View carPartTwoView;
  private UploadProgressListener listener;
  /**
   * Starts at entering; onViewCreated replaces it with the saved value when the fragment is
   * recreated.
   */
  private int animationState = stateEntering;

  public UploadProgressFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (UploadProgressListener) context;
    } catch (ClassCastException ex) {
      throw new ClassCastException(context.toString() + " must implement UploadProgressListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The listener is nulled before stopping, and finishAnimation checks for null, so a closing
    // clip that ends after detach reports to no one.
    listener = null;
    stopAnimations();
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    return layoutInflater.inflate(R.layout.fragment_upload_progress, viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    carView = view.findViewById(R.id.loading_car);
    carPartOneView = view.findViewById(R.id.loading_car_scenario_part_one);
    carPartTwoView = view.findViewById(R.id.loading_car_scenario_part_two);

    if (savedInstanceState != null) {
      // Restoring the state means a fragment recreated while riding skips the entering clip, and
      // one recreated after a result replays its closing clip.
      animationState = savedInstanceState.getInt("car_animation_state", 0);
    }

    partOneAnimation =
        AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_scenario_part_one);
    partOneAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            // Each scenery clip restarts itself when it ends, which makes a loop that runs until
            // it is stopped or cancelled.
            if (!stopped && !scenarioCancelled) {
              startPartOne(); // loop
            }
          }
        });

    partTwoAnimation =
        AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_scenario_part_two);
    partTwoAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            if (!stopped && !scenarioCancelled) {
              startPartTwo(); // loop
            }
          }
        });

    ridingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_riding);
    ridingAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            // Riding calls advanceAnimation at every end, so it repeats until the state becomes
            // failed or success.
            if (!stopped) {
              advanceAnimation();
            }
          }
        });

    successAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_success);
    successAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            if (!stopped) {
              finishAnimation(true);
            }
          }
        });

    failedAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_failed);
    failedAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            if (!stopped) {
              finishAnimation(false);
            }
          }
        });

    enteringAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_car_entering);
    enteringAnimation.setAnimationListener(
        new AnimationListenerAdapter() {
          @Override
          public void onAnimationEnd(Animation animation) {
            if (!stopped) {
              advanceAnimation();
            }
          }
        });
  }

  @Override
  public void publishProgress(int stepsDone, int stepsCount) {
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("car_animation_state", animationState);
  }

  @Override
  public void startSuccessAnimation() {
    // Only the state changes here; the success clip starts when the current entering or riding
    // clip ends and calls advanceAnimation.
    animationState = stateSuccess;
  }

  @Override
  public void startFailedAnimation() {
    animationState = stateFailed;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The host is told first so it can start the upload. The car then resumes from its saved
    // state, and both scenery loops restart.
    listener.onUploadProgressViewReady();

    // stopped must be cleared before the car plays, and scenarioCancelled before the scenery
    // starts, or their end listeners would not chain the next clip.
    stopped = false;
    advanceAnimation();

    scenarioCancelled = false;
    startPartOne();
    startPartTwo();
  }

  @Override
  public void onPause() {
    // The host is told first so it can drop its upload subscription; stopAnimations then keeps any
    // later clip end from chaining.
    listener.onUploadProgressViewNotReady();

    stopAnimations();

    super.onPause();
  }

  private void finishAnimation(boolean success) {
    if (listener != null) {
      // The car stays hidden after the result is reported; playAnimation shows it again if another
      // clip starts.
      carView.setVisibility(View.INVISIBLE); // Hides the car
      stopAnimations();
      if (success) {
        listener.onSuccessAnimationFinished();
      } else {
        listener.onFailedAnimationFinished();
      }
    }
  }

  /**
   * The entering case moves the state to riding before playing, so the end of the entering clip
   * plays riding. Failed cancels the scenery right away, while success leaves that to
   * finishAnimation. A restored value outside zero to three plays nothing.
   */
  void advanceAnimation() {
    switch (animationState) {
      case stateEntering:
        animationState = stateRiding;
        playAnimation(enteringAnimation);
        break;
      case stateRiding:
        playAnimation(ridingAnimation);
        break;
      case stateFailed:
        cancelPartAnimations();
        playAnimation(failedAnimation);
        break;
      case stateSuccess:
        playAnimation(successAnimation);
        break;
    }
  }

  private void stopAnimations() {
    stopped = true;
    carView.clearAnimation();
    cancelPartAnimations();
  }

  private void playAnimation(Animation animation) {
    if (animation != null) {
      carView.setVisibility(View.VISIBLE); // Might be hidden
      carView.startAnimation(animation);
    }
  }

  /**
   * scenarioCancelled is set first so that any end callback from clearing or cancelling does not
   * restart the loops.
   */
  private void cancelPartAnimations() {
    scenarioCancelled = true;

    if (carPartOneView != null && partOneAnimation != null) {
      carPartOneView.clearAnimation();
      partOneAnimation.cancel();
    }
    if (carPartTwoView != null && partTwoAnimation != null) {
      carPartTwoView.clearAnimation();
      partTwoAnimation.cancel();
    }
  }

  /**
   * Does nothing before onViewCreated has loaded the clip.
   */
  void startPartOne() {
    if (partOneAnimation != null) {
      carPartOneView.startAnimation(partOneAnimation);
    }
  }

  void startPartTwo() {
    if (partTwoAnimation != null) {
      carPartTwoView.startAnimation(partTwoAnimation);
    }
  }

  /**
   * Implemented by the host activity, as onAttach requires. The ready and not-ready calls follow
   * onResume and onPause, and the finished calls come from finishAnimation when a closing clip
   * ends while the fragment is attached and not stopped.
   */
  public interface UploadProgressListener {
    void onUploadProgressViewReady();
    void onUploadProgressViewNotReady();
    void onSuccessAnimationFinished();
    void onFailedAnimationFinished();
  }
}
