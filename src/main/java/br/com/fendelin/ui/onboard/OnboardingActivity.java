package br.com.fendelin.ui.onboard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.domain.model.WebDestinationVO;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.remote.exception.ClientException;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.shared.remote.exception.ServerException;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;
import br.com.fendelin.ui.base.view.BaseActivity;
import br.com.fendelin.ui.base.view.DialogErrorHandler;
import br.com.fendelin.ui.login.LoginFragment_;
import br.com.fendelin.ui.onboard.di.OnboardingActivityComponent;
import br.com.fendelin.ui.password.forget.PasswordForgetContract;
import br.com.fendelin.ui.password.forget.PasswordForgetFragment;
import br.com.fendelin.ui.password.forget.di.PasswordForgetComponent;
import br.com.fendelin.ui.password.forget.di.PasswordForgetComponentCreator;
import br.com.fendelin.ui.password.forget.di.PasswordForgetModule;
import br.com.fendelin.ui.signup.SignUpFragment_;
import br.com.fendelin.ui.util.AnimatedRxScreen;
import br.com.fendelin.ui.web.WebDestinationChooserFragment;
import br.com.fendelin.ui.widget.CroppedTextureView;
import br.com.fendelin.util.UrlInfo;
import br.com.fendelin.util.Utils;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen onboarding host that plays a looping background video behind one fragment container
 * and swaps the intro, login and sign-up screens into it. Every swap goes through replaceFragment,
 * which can freeze the video into a blurred still computed on an IO thread, waits for the outgoing
 * screen's exit animation, then commits the new fragment. The video position lives in
 * savedPosition: it is written from the instance state, reset when playback completes, and applied
 * by the prepared listener once the player is ready. Password-reset requests from the
 * forget-password dialog run here, with the outcome posted on the default EventBus and shown as a
 * Snackbar. The three static listener classes keep a reference to the activity to react to media
 * player events.
 */
@Fullscreen
@EActivity(R.layout.activity_onboarding)
public class OnboardingActivity extends BaseActivity implements
        OnboardingContract,
        PasswordForgetContract.IView.DialogCallback,
        PasswordForgetComponentCreator,
        WebDestinationChooserFragment.WebDestinationChooserDismiss {

    /**
     * Parent component whose plus creates password-forget subcomponents; it must be assigned
     * before plus is called or that call throws a NullPointerException.
     */
    OnboardingActivityComponent component;

    @ViewById(R.id.video_view)
    CroppedTextureView videoView;

    @ViewById(R.id.first_frame)
    ImageView firstFrame;

    /**
     * Overlay that first shows the frozen video frame and then its blurred copy behind login and
     * sign-up screens.
     */
    @ViewById(R.id.bluried_frame)
    ImageView blurredFrame;

    @ViewById
    View rootView;

    @ViewById(R.id.onboarding_disclaimer)
    View disclaimerView;

    @Inject
    OnboardingContract.ITracker tracker;

    @Inject
    UrlInfo urlInfo;

    /**
     * Last known playback position; 0 means from the start, and completion sets it back to 0.
     */
    int savedPosition = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reports app activation to Facebook app events, paired with deactivateApp in onPause so
        // sessions open and close with the visible activity.
        AppEventsLogger.activateApp(this);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
        videoView.pause();
    }

    @Override
    public PasswordForgetComponent plus(PasswordForgetModule module) {
        return component.plus(module);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "position" must match the one read back in onRestoreInstanceState.
        outState.putInt("position", videoView.getCurrentPosition());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Stored in the field as well as applied now, because the prepared listener seeks to
        // savedPosition again once the player is ready.
        savedPosition = savedInstanceState.getInt("position");
        videoView.seekTo(savedPosition);
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content);
    }
    
    /**
     * Returns to the intro without blur, which also sets the blurred overlay to GONE once the swap
     * runs.
     */
    final void showOnboarding() {
        replaceFragment(OnboardingFragment_.builder().build(), false);
    }

    /**
     * With blur true, the current frame is shown at once and later replaced by its blurred copy;
     * the fragment swap waits for the current screen's exit animation when it is an
     * AnimatedRxScreen, otherwise for Animation.none().
     */
    private void replaceFragment(Fragment fragment, boolean blur) {
        Fragment currentFragment = getCurrentFragment();

        if (blur) {
            Bitmap bitmap;
            // Pausing before capture freezes the background on the frame being blurred; when the
            // video is not playing, the first-frame drawable must be a BitmapDrawable for the cast
            // to succeed.
            if (videoView.isPlaying()) {
                videoView.pause();
                bitmap = videoView.getBitmap();
            } else {
                bitmap = ((BitmapDrawable) firstFrame.getDrawable()).getBitmap();
            }
            blurredFrame.setImageBitmap(bitmap);
            // The blur runs on the IO scheduler and is bound to the lifecycle, so a destroyed
            // activity never receives the result; failures are logged to Crashlytics.
            Observable.fromCallable(() -> Utils.fastblur(OnboardingActivity.this, bitmap, 2, 24))
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(blur1 -> blurredFrame.setImageBitmap(blur1), Crashlytics::logException);
        }

        (currentFragment != null && currentFragment instanceof AnimatedRxScreen
                ? ((AnimatedRxScreen) currentFragment).exit()
                : AnimatedRxScreen.Animation.none())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(anim -> {
                    try {
                        // Runs only after the exit animation emits; when blur is false this hides
                        // any overlay left from an earlier blurred screen.
                        blurredFrame.setVisibility(blur ? View.VISIBLE : View.GONE);

                        // commitAllowingStateLoss lets the swap go ahead even if the exit
                        // animation ends after state was saved, and the transaction is not added
                        // to the back stack.
                        getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_up_fade_in, R.anim.slide_down_fade_out,
                                        R.anim.slide_up_fade_in, R.anim.slide_down_fade_out)
                                .replace(R.id.content, fragment)
                                .commitAllowingStateLoss();

                    } catch (Exception e) {
                        // Logs the target fragment's class name first so the crash report shows
                        // which screen failed to load.
                        Crashlytics.log(fragment.getClass().getSimpleName());
                        Crashlytics.logException(e);
                    }
                }, Crashlytics::logException);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();

        // Back from any screen but the intro returns to the intro and restarts the video paused by
        // a blurred swap; only on the intro does back fall through to the default handling.
        if (fragment == null || !(fragment instanceof OnboardingFragment)) {
            showOnboarding();
            videoView.start();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChooserDismiss() {
        Fragment fragment = getCurrentFragment();
        // Forwards the chooser dismissal only when the current fragment implements the same
        // callback interface; otherwise it is ignored.
        if (fragment != null && fragment instanceof WebDestinationChooserFragment.WebDestinationChooserDismiss) {
            ((WebDestinationChooserFragment.WebDestinationChooserDismiss) fragment).onChooserDismiss();
        }
    }


    @Override
    public void resetPassword(Completable completable) {
        // A Completable emits no item, so toObservable plus defaultIfEmpty turns successful
        // completion into one IrrelevantEvent that drives the success branch, while any error goes
        // to the second lambda.
        completable.toObservable()
                .defaultIfEmpty(IrrelevantEvent.INSTANCE)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(irrelevantEvent -> {
                    EventBus.getDefault().post(new PasswordForgetFragment.OnSuccess());

                    Snackbar.make(
                            rootView,
                            R.string.info_reset_password,
                            Snackbar.LENGTH_LONG
                    ).show();

                }, t -> {

                    EventBus.getDefault().post(new PasswordForgetFragment.OnError());

                    // Unauthorized, client and server errors all show the same password error
                    // Snackbar; every other handler method keeps DialogErrorHandler's behavior.
                    OnResponseError onResponseError = new DialogErrorHandler(this) {
                        @Override
                        public void onUnauthorizedException(UnauthorizedException e) {
                            Snackbar.make(
                                    rootView,
                                    R.string.info_password_error,
                                    Snackbar.LENGTH_LONG
                            ).show();
                        }

                        @Override
                        public void onClientException(ClientException e, TryAgain tryAgain) {
                            Snackbar.make(
                                    rootView,
                                    R.string.info_password_error,
                                    Snackbar.LENGTH_LONG
                            ).show();
                        }

                        @Override
                        public void onServerException(ServerException e, TryAgain tryAgain) {
                            Snackbar.make(
                                    rootView,
                                    R.string.info_password_error,
                                    Snackbar.LENGTH_LONG
                            ).show();
                        }
                    };

                    ResponseErrorForwarder responseErrorForwarder = new ResponseErrorForwarder(onResponseError);
                    responseErrorForwarder.handleException(t, null);
                });
    }

    @Override
    public void resetPasswordClicked() {
        tracker.trackForgotPasswordSent();
    }

    @Override
    public void onLoginClicked() {
        tracker.trackSignIn();
        // Login and sign-up open over the blurred still, unlike the intro, which is shown without
        // blur.
        replaceFragment(LoginFragment_.builder().build(), true);
    }

    @Override
    public void onRegisterUserClicked() {
        tracker.trackSignUp();
        replaceFragment(SignUpFragment_.builder().build(), true);
    }

    @Override
    public void onShowDisclaimer() {
        // Fades the disclaimer in; onHideDisclaimer fades it back to fully transparent without
        // changing its visibility.
        disclaimerView.animate().alpha(1.0f).start();
    }

    @Override
    public void onHideDisclaimer() {
        disclaimerView.animate().alpha(0.0f).start();
    }

    @Override
    public void onCallClicked() {
        requestCall(R.string.call_number);
    }

    @Override
    public void onQuotationClicked() {
        tracker.trackOpenQuotation();
    }

    @Override
    public List<WebDestinationVO> getWebDestinationList() {
        // Builds four chooser entries: home, auto and life quotation pages, each with its own
        // campaign tag added through urlInfo, then a cancel entry with a null URI and -1 in the
        // color slot.
        List<WebDestinationVO> list = new ArrayList<>();
        list.add(new WebDestinationVO(R.string.policy_home, urlInfo.getUriFromCampaign("https://insurer.example/home/order/new/", "onboarding_home"), PolicyTypeAsset.HOME.getQuotationIcon(), PolicyTypeAsset.HOME.getBackgroundColor()));
        list.add(new WebDestinationVO(R.string.policy_auto, urlInfo.getUriFromCampaign("https://insurer.example/auto/order/new/", "onboarding_auto"), PolicyTypeAsset.AUTO.getQuotationIcon(), PolicyTypeAsset.AUTO.getBackgroundColor()));
        list.add(new WebDestinationVO(R.string.policy_life, urlInfo.getUriFromCampaign("https://insurer.example/life/order/new/", "onboarding_life"), PolicyTypeAsset.LIFE.getQuotationIcon(), PolicyTypeAsset.LIFE.getBackgroundColor()));
        list.add(new WebDestinationVO(R.string.cancel, null, R.drawable.ic_close_black, -1));
        return list;
    }

    /**
     * Static nested class with an explicit activity reference rather than an inner class;
     * instances come from create.
     */
    static final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        private final OnboardingActivity activity;

        private VideoPreparedListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        public static MediaPlayer.OnPreparedListener create(OnboardingActivity activity) {
            return new VideoPreparedListener(activity);
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            OnboardingActivity activity = this.activity;
            // Loops the video and resumes from savedPosition, which is 0 on a first start or after
            // completion.
            mediaPlayer.setLooping(true);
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

    static final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        private final OnboardingActivity activity;

        private VideoCompletionListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        public static MediaPlayer.OnCompletionListener create(OnboardingActivity activity) {
            return new VideoCompletionListener(activity);
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Resets the position so a later prepare starts the video from the beginning.
            this.activity.savedPosition = 0;
        }
    }

    static final class VideoErrorListener implements MediaPlayer.OnErrorListener {
        private final OnboardingActivity activity;

        private VideoErrorListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        public static MediaPlayer.OnErrorListener create(OnboardingActivity activity) {
            return new VideoErrorListener(activity);
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            OnboardingActivity activity = this.activity;
            // On a playback error the video is hidden and the still first frame shown instead;
            // returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            activity.videoView.setVisibility(View.GONE);
            activity.firstFrame.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
