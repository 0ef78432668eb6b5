/*
 * Shows a captured picture for review and lets the user accept or reject it, reporting the choice
 * to the hosting context through OnReviewPictureListener. The picture bytes travel in the fragment
 * arguments, and onViewCreated decodes them off the main thread for display. The button bar slides
 * in one second after the first layout. A tap slides the bar out, and the listener hears of the
 * decision only when that hide ends. decisionSubscription blocks a second tap while one decision
 * is pending, and onPause/onResume cancel such a decision and bring the buttons back.
 */
package br.com.fendelin.inspection.presentation.picture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.domain.ImageProcessor;
import br.com.fendelin.inspection.presentation.model.CameraOverlayInfo;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ReviewPictureOverlayFragment extends Fragment {

    /**
     * Assigned in onViewCreated after the click listeners are set, which works because the lambdas
     * read the field only when a tap happens.
     */
    private View buttonsView;
    private OnReviewPictureListener listener;

    /**
     * Created in onCreate, so it posts to the main thread; hideWithAnimation and onResume use it
     * to run animator work there.
     */
    private Handler handler;

    private Disposable processingSubscription;
    private Disposable decisionSubscription;
    private Disposable delaySubscription;

    /**
     * Set by onPause when a decision was still pending and consumed by onResume to restore the
     * buttons.
     */
    private boolean decisionCancelled;

    /**
     * The overlay is stored as its ordinal and the picture as raw bytes, so both go into the
     * argument Bundle.
     */
    public static ReviewPictureOverlayFragment newInstance(@NonNull CameraOverlayInfo overlay, @NonNull ImageProcessor.ByteArrayHolder bitmap) {
        ReviewPictureOverlayFragment fragment = new ReviewPictureOverlayFragment();

        Bundle args = new Bundle();
        args.putInt("overlay", overlay.ordinal());
        args.putByteArray("PICTURE_BITMAP", bitmap.getByteArray());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_review_picture, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        CameraOverlayInfo.values();
        arguments.getInt("overlay", 0);
        final ImageProcessor.ByteArrayHolder pictureByteArray = new ImageProcessor.ByteArrayHolder(arguments.getByteArray("PICTURE_BITMAP"));

        view.findViewById(R.id.ok).setOnClickListener(v -> {
            // While a decision is pending, taps on either button are ignored, so a double tap on
            // ok delivers the picture once.
            if (decisionSubscription == null || decisionSubscription.isDisposed()) {
                // Deliver the picture only once the buttons have slid out
                decisionSubscription = Single.zip(
                        Single.just(pictureByteArray),
                        hideWithAnimation(buttonsView).toSingleDefault(true),
                        (pictureByteArrayHolder, animationCompleted) -> pictureByteArrayHolder)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                receivedPictureByteArrayHolder -> {
                                    Bundle bundle = getArguments();
                                    // Drops the picture bytes from the arguments once they are
                                    // handed over.
                                    bundle.clear();

                                    listener.onPictureAccepted(receivedPictureByteArrayHolder.getByteArray());

                                    disposeDecision();
                                },
                                throwable -> {
                                    // On failure the error is logged and the bar is offered again
                                    // so the user can retry.
                                    Crashlytics.logException(throwable);

                                    showWithAnimation(buttonsView);

                                    disposeDecision();
                                }
                        );
            }
        });

        view.findViewById(R.id.not_ok).setOnClickListener(v -> {
            if (decisionSubscription == null || decisionSubscription.isDisposed()) {
                // Rejection carries no value, so the hide Completable alone gates the listener
                // call.
                decisionSubscription = hideWithAnimation(buttonsView)
                        .subscribe(
                                () -> {
                                    Bundle bundle = getArguments();
                                    bundle.clear();

                                    listener.onPictureRejected();
                                },
                                throwable -> {
                                    Crashlytics.logException(throwable);

                                    showWithAnimation(buttonsView);
                                }
                        );
            }
        });

        // Decoding runs on the computation scheduler and only setImageBitmap returns to the main
        // thread. If the bytes cannot be decoded, decodeByteArray returns null, which RxJava 2
        // rejects in map, so the error is logged and no image is shown.
        processingSubscription = Single.just(pictureByteArray)
                .map(pictureByteArrayHolder -> {
                    return BitmapFactory.decodeByteArray(pictureByteArrayHolder.getByteArray(), 0, pictureByteArrayHolder.getByteArray().length);
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        processedBitmap -> {
                            ImageView imageView = (ImageView) view.findViewById(R.id.review_image);
                            imageView.setImageBitmap(processedBitmap);
                        },
                        Crashlytics::logException
                );

        buttonsView = view.findViewById(R.id.buttons);
        // Waiting for layout gives the bar a real height, which showWithAnimation uses as its
        // slide distance.
        buttonsView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Reveal the buttons one second after the first layout pass
                        if (delaySubscription == null || delaySubscription.isDisposed()) {
                            // The one-second timer runs on the computation scheduler, and showing
                            // the bar is moved back to the main thread.
                            delaySubscription = Completable.complete()
                                    .delay(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        showWithAnimation(buttonsView);
                                    });
                        }

                        // Removing the listener after its first call keeps later layout passes
                        // from starting the reveal again.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending timer and decode work are dropped here so they cannot touch the destroyed view.
        // The decision subscription is handled in onPause.
        if (delaySubscription != null && !delaySubscription.isDisposed()) {
            delaySubscription.dispose();
        }

        if (processingSubscription != null && !processingSubscription.isDisposed()) {
            processingSubscription.dispose();
        }
    }

    /**
     * The Completable is cold: the animator is built now but starts only on subscribe. The target
     * adds the current offset to the height. For example, height 120 and translation 0 slide the
     * bar to 120, just below its resting place.
     */
    final Completable hideWithAnimation(View view) {
        final float finalY = view.getHeight() + view.getTranslationY();

        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, finalY);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(getResources().getInteger(R.integer.slide_animation_duration_short));

        return Completable.create(emitter -> {
            try {
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Marking the view INVISIBLE is what lets showWithAnimation act on it
                        // later. ObjectAnimator.cancel also reaches onAnimationEnd, so a canceled
                        // hide hides the bar too, but the disposed-emitter check stops completion.
                        view.setVisibility(View.INVISIBLE);

                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }
                });
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }).doOnDispose(() -> {
            // Dispose can happen on any thread, so the cancel is posted to the main thread that
            // runs the animator.
            handler.post(() -> {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            });
        });
    }

    final void showWithAnimation(View view) {
        // Only a bar hidden by hideWithAnimation is animated, so calling this while it is showing
        // does nothing.
        if (view.getVisibility() == View.INVISIBLE) {
            final int finalY = view.getHeight();

            // Resets any leftover offset. With height 120 the bar starts at 120 and
            // translationYBy(-120) brings it to 0.
            view.setTranslationY(finalY);

            view.setVisibility(View.VISIBLE);
            view.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(getResources().getInteger(R.integer.slide_animation_duration_short))
                    .translationYBy(-finalY);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing cancels a running hide, so the listener is not told of a decision after the
        // pause. The buttons come back on resume so the user can choose again.
        decisionCancelled = decisionSubscription != null && !decisionSubscription.isDisposed();
        disposeDecision();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (decisionCancelled) {
            decisionCancelled = false;
            // Posted after the pending cancel, which marks the buttons INVISIBLE first.
            handler.post(() -> showWithAnimation(buttonsView));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement the callback interface. Otherwise attaching fails with a
            // message naming the context.
            listener = (OnReviewPictureListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnReviewPictureListener");
        }
    }

    /**
     * Does nothing when no decision is pending or it has already ended.
     */
    final void disposeDecision() {
        if (decisionSubscription != null && !decisionSubscription.isDisposed()) {
            decisionSubscription.dispose();
        }
    }

    public interface OnReviewPictureListener {
        /**
         * Receives the same encoded bytes passed to newInstance, not the decoded bitmap.
         */
        void onPictureAccepted(final byte[] capturedImage);

        void onPictureRejected();
    }
}
