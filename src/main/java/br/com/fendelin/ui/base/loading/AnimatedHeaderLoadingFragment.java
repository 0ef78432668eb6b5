/*
 * Plays one of three Lottie header animations (loading, success or failed) above a fragment's
 * content, driven by two streams. animationSubject keeps the latest requested animation, while
 * statefulAnimations receives a value each time an animation finishes. Subclasses store a
 * LoadingBundle in their arguments with setupLoadingBundle, call bindView with their inflated
 * view, then call showLoading and showResult. While resumed, each finished-loading signal is
 * paired with the latest request and switches the visible view, gated on layoutSubject. Loading
 * therefore replays until a result is requested, then the result plays and the subscription ends.
 */
package br.com.fendelin.ui.base.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.model.IrrelevantEvent;
import br.com.fendelin.shared.rx.Transformers;
import br.com.fendelin.shared.rx.subject.StatefulCacheSubject;
import br.com.fendelin.ui.base.loading.model.LoadingAnimation;
import br.com.fendelin.ui.base.loading.model.LoadingState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.ReplaySubject;

import static br.com.fendelin.ui.base.loading.model.LoadingAnimation.FAILED;
import static br.com.fendelin.ui.base.loading.model.LoadingAnimation.LOADING;
import static br.com.fendelin.ui.base.loading.model.LoadingAnimation.SUCCESS;

public abstract class AnimatedHeaderLoadingFragment extends Fragment {

    @BindView(R.id.animated_header_content) View headerContent;
    @BindView(R.id.header_loading) LottieAnimationView loadingView;
    @BindView(R.id.header_success) LottieAnimationView successView;
    @BindView(R.id.header_failed) LottieAnimationView failedView;
    private Unbinder unbinder;
    private CompositeDisposable disposables;
    private LoadingBundle loadingBundle;
    /**
     * Sized 1 so the single signal sent after header sizing is kept for a subscription made later
     * in onResume.
     */
    ReplaySubject<IrrelevantEvent> layoutSubject = ReplaySubject.createWithSize(1);
    /**
     * Keeps only the latest request, so a showResult call replaces an earlier showLoading.
     */
    private ReplaySubject<LoadingAnimation> animationSubject = ReplaySubject.createWithSize(1);
    StatefulCacheSubject<LoadingAnimation> statefulAnimations = StatefulCacheSubject.create();

    protected void setupLoadingBundle(@NonNull final Bundle targetBundle, @Nullable final Boolean loadImmediate, @NonNull String loadAnimation, @NonNull String successAnimation, @NonNull String failedAnimation) {
        // Boolean.TRUE.equals turns a null loadImmediate into false, so create never receives
        // null. The key must match the one read in onViewCreated.
        targetBundle.putParcelable("AnimatedHeaderLoadingFragment.LOADING_BUNDLE", LoadingBundle.create(Boolean.TRUE.equals(loadImmediate), loadAnimation, successAnimation, failedAnimation));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingBundle = getArguments().getParcelable("AnimatedHeaderLoadingFragment.LOADING_BUNDLE");

        // Seeds a first LOADING "finished" signal, which starts the pairing in onResume.
        statefulAnimations.observer().onNext(LOADING);
        // Loading starts automatically only on a fresh creation; after a restore, the subclass
        // decides through onLoadingRestoreState.
        if(savedInstanceState == null){
            if(loadingBundle.getShowLoadingOnInitialization()){
                showLoading();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null when bindView was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new CompositeDisposable is made on each resume, because the one disposed in onPause
        // would immediately dispose anything added to it.
        disposables = new CompositeDisposable();
        // withLatestFrom drops a LOADING signal that arrives before any request is in
        // animationSubject. takeUntil passes the first SUCCESS or FAILED pairing and then
        // completes, so only that result view is shown. Further finished signals are ignored until
        // the next onResume.
        disposables.add(statefulAnimations.statefulObservable()
                .filter(t -> t.equals(LOADING))
                .withLatestFrom(animationSubject, LoadingAction::new)
                .compose(Transformers.waitUntil(layoutSubject))
                .observeOn(getMainScheduler())
                .takeUntil(t -> t.latestAnimation == SUCCESS || t.latestAnimation == FAILED)
                .subscribe(t -> {
                    // All three views are hidden first, so exactly one is visible after the
                    // switch.
                    hideAnimationView(loadingView);
                    hideAnimationView(successView);
                    hideAnimationView(failedView);
                    switch (t.latestAnimation) {
                        case LOADING:
                            showAnimationView(loadingView);
                            break;
                        case SUCCESS:
                            showAnimationView(successView);
                            break;
                        case FAILED:
                            showAnimationView(failedView);
                            break;
                        default:
                            break;
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Subclass state is stored under this key and read back in onViewStateRestored.
        outState.putSerializable("AnimatedHeaderLoadingFragment.STATE", getLoadingSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Passes null when there is no saved state, for example on first creation.
        onLoadingRestoreState(savedInstanceState == null ? null : (LoadingState) savedInstanceState.getSerializable("AnimatedHeaderLoadingFragment.STATE"));
    }

    /**
     * Reads loadingBundle, which is assigned in onViewCreated, so this must run after that
     * assignment or it fails on null.
     */
    protected void bindView(@NonNull View view) {
        unbinder = ButterKnife.bind(this, view);

        loadingView.setAnimation(loadingBundle.getLoadingAnimationAsset());
        successView.setAnimation(loadingBundle.getSuccessAnimationAsset());
        failedView.setAnimation(loadingBundle.getFailedAnimationAsset());
        headerContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Size the animations to the content width with a fixed aspect ratio
                final int width = headerContent.getWidth();
                final ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();

                layoutParams.width = width;
                // The int cast truncates, so a width of 1080 gives 1080 * 0.717857 = 775.28 and a
                // height of 775. The same LayoutParams object is applied to all three views.
                layoutParams.height = (int) (width * 0.717857F);

                loadingView.setLayoutParams(layoutParams);
                successView.setLayoutParams(layoutParams);
                failedView.setLayoutParams(layoutParams);

                // Removed after the first pass, so sizing and the layoutSubject signal happen once
                // per listener.
                headerContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutSubject.onNext(IrrelevantEvent.INSTANCE);
            }
        });
        loadingView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of each loading run reports LOADING, which makes the onResume
                // subscription replay loading or switch to a pending result.
                statefulAnimations.observer().onNext(LOADING);
            }
        });
        successView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends of the success and failed animations are filtered out in onResume, but
                // reach subclasses through onStatusAnimationFinished.
                statefulAnimations.observer().onNext(SUCCESS);
            }
        });
        failedView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                statefulAnimations.observer().onNext(FAILED);
            }
        });
    }

    protected void showLoading() {
        animationSubject.onNext(LOADING);
    }

    public void showResult(boolean isSuccess) {
        animationSubject.onNext(isSuccess ? SUCCESS : FAILED);
    }

    static void showAnimationView(LottieAnimationView view) {
        // Resets progress to 0 so the animation replays from its start each time.
        view.setProgress(0F);
        view.playAnimation();
        view.setVisibility(View.VISIBLE);
    }

    static void hideAnimationView(LottieAnimationView view) {
        view.pauseAnimation();
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        view.setVisibility(View.INVISIBLE);
    }

    protected Observable<LoadingAnimation> onStatusAnimationFinished() {
        // Includes the LOADING value seeded in onViewCreated, not only values reported when an
        // animation ends.
        return statefulAnimations.statefulObservable();
    }

    public abstract Scheduler getMainScheduler();

    public abstract LoadingState getLoadingSaveState();

    public abstract void onLoadingRestoreState(LoadingState loadingState);

    private static class LoadingAction {
        /**
         * currentAnimation is the animation that just finished; only latestAnimation, the last
         * request, is read.
         */
        final LoadingAnimation currentAnimation;
        final LoadingAnimation latestAnimation;

        public LoadingAction(LoadingAnimation currentAnimation, LoadingAnimation latestAnimation) {
            this.currentAnimation = currentAnimation;
            this.latestAnimation = latestAnimation;
        }
    }

    abstract static class LoadingBundle implements Parcelable{
        /**
         * Wraps the values in the concrete class that adds Parcelable support.
         */
        public static LoadingBundle create(@NonNull Boolean showLoadingOnInitialization, @NonNull String loadingAnimationAsset, @NonNull String successAnimationAsset, @NonNull String failedAnimationAsset){
            return new AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle(showLoadingOnInitialization, loadingAnimationAsset, successAnimationAsset, failedAnimationAsset);
        }

        abstract Boolean getShowLoadingOnInitialization();

        abstract String getLoadingAnimationAsset();

        abstract String getSuccessAnimationAsset();

        abstract String getFailedAnimationAsset();
    }
}
