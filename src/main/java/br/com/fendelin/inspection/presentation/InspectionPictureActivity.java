/*
 * Hosts the picture-taking flow of an inspection. A still-shot camera fragment fills one
 * container, and an overlay fragment on top shows the wizard, camera or review screen for the
 * current picture. The presenter decides which screen comes next and calls back the show methods.
 * User events from overlays and the camera become presenter calls after the stored overlayInfo is
 * mapped back to a Picture. overlayInfo is therefore the shared state that ties callbacks to the
 * picture on screen, and each show method replaces it. After the last picture the camera is
 * removed and the upload screen is started for a result.
 */
package br.com.fendelin.inspection.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.data.model.Picture;
import br.com.fendelin.inspection.di.InspectionComponentCreator;
import br.com.fendelin.inspection.domain.ImageProcessor;
import br.com.fendelin.inspection.domain.picture.InspectionPictureContract;
import br.com.fendelin.inspection.presentation.exit.InspectionExitDialog;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogComponent;
import br.com.fendelin.inspection.presentation.exit.di.InspectionExitDialogModule;
import br.com.fendelin.inspection.presentation.model.CameraOverlayInfo;
import br.com.fendelin.inspection.presentation.model.PictureMapper;
import br.com.fendelin.inspection.presentation.picture.CameraOverlayFragment;
import br.com.fendelin.inspection.presentation.picture.CameraWizardOverlayFragment;
import br.com.fendelin.inspection.presentation.picture.ReviewPictureOverlayFragment;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityComponent;
import br.com.fendelin.inspection.presentation.picture.di.InspectionPictureActivityModule;
import br.com.fendelin.inspection.presentation.upload.InspectionUploadActivity;
import br.com.fendelin.inspection.presentation.upload.widget.CustomProgressBar;
import br.com.fendelin.shared.presentation.CalligraphyActivity;

import com.afollestad.materialcamera.stillshot.MaterialCameraStillshotFragment;
import com.afollestad.materialcamera.stillshot.StillshotCameraListener;
import com.afollestad.materialcamera.stillshot.TakePictureProxy;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Named;

public class InspectionPictureActivity extends CalligraphyActivity implements InspectionPictureContract.IView, CameraProxy,
        InspectionExitDialog.InspectionExitDialogComponentCreator,
        CameraWizardOverlayFragment.CameraWizardListener,
        ReviewPictureOverlayFragment.OnReviewPictureListener,
        StillshotCameraListener {

    /**
     * Bundle key under which overlayInfo survives recreation.
     */
    private static final String SAVED_CURRENT_OVERLAY_INFO = "current_overlay";
    /**
     * Tags stored on the overlay fragment; onBackPressed and the show methods read them to learn
     * which screen is visible.
     */
    private static final String WIZARD_TAG = "WIZARD_TAG";
    private static final String CAMERA_TAG = "CAMERA_TAG";
    private static final String REVIEW_TAG = "REVIEW_TAG";
    /**
     * Request code for the upload screen, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 762;

    /**
     * Picture currently on screen, as overlay data; every callback maps it back to a Picture, so a
     * show method must have set it before any overlay calls in.
     */
    CameraOverlayInfo overlayInfo;

    CustomProgressBar progressBar;

    @Inject
    InspectionPictureContract.IPresenter presenter;

    @Inject
    @Named("IOScheduler")
    Scheduler ioScheduler;

    @Inject
    @Named("MainScheduler")
    Scheduler mainScheduler;

    @Inject
    PictureMapper mapper;

    private InspectionPictureActivityComponent component;

    /**
     * Holds the last image-processing subscription so onDestroy can cancel it before its callback
     * touches views.
     */
    private Disposable processingDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.activity_inspection);

        progressBar = (CustomProgressBar) findViewById(R.id.inspection_progress);

        // The activity-scoped component extends the application's inspection component; injection
        // must happen before presenter is used below, and plus relies on component later.
        this.component = ((InspectionComponentCreator) getApplicationContext()).getInspectionComponent()
                .plus(new InspectionPictureActivityModule(this));
        this.component.inject(this);

        // On recreation the fragment manager restores the camera and overlay fragments itself, so
        // only overlayInfo is read back; calling onViewReady again would push the first wizard
        // over the restored screen.
        if (savedInstanceState != null) {
            overlayInfo = (CameraOverlayInfo) savedInstanceState.getSerializable(SAVED_CURRENT_OVERLAY_INFO);
        } else {
            presenter.onViewReady();
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_CURRENT_OVERLAY_INFO, overlayInfo);
    }

    @Override
    protected void onDestroy() {
        if (processingDisposable != null) {
            processingDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Adds the camera only when its container is empty, so every show method can call this without
     * recreating the camera.
     */
    final void showStillshotCamera() {
        Fragment cameraFragment = getCameraFragment();
        if (cameraFragment == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_with_alpha, R.anim.exit_with_alpha)
                    .replace(R.id.camera_fragment, MaterialCameraStillshotFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onStartClick() {
        // Starting from the wizard leads, through the presenter, to the camera screen for the same
        // picture.
        Picture currentPicture = mapper.mapToPicture(overlayInfo);
        presenter.onWizardNext(currentPicture);
    }

    @Override
    public void onPictureAccepted(byte[] picture) {
        Picture currentPicture = mapper.mapToPicture(overlayInfo);
        presenter.onPictureAccepted(currentPicture, picture);
    }

    @Override
    public void onPictureRejected() {
        Picture currentPicture = mapper.mapToPicture(overlayInfo);
        presenter.onPictureRejected(currentPicture);
    }

    @Override
    public void capture() {
        Fragment fragment = getCameraFragment();
        // The camera container holds the fragment added by showStillshotCamera, which takes the
        // picture; with no fragment the request is dropped. The result arrives in
        // onTakePictureSuccess or onTakePictureError.
        TakePictureProxy takePictureProxy = fragment == null ? null : (TakePictureProxy) fragment;
        if (takePictureProxy != null) {
            takePictureProxy.takePicture();
        }
    }

    private Fragment getCameraFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.camera_fragment);
    }

    /**
     * Replaces whatever overlay is shown and tags the new one so getOverlayTag can identify it;
     * null transitions set no custom animation.
     */
    final void showOverlayFragment(Fragment fragment, String fragmentTag, TransitionAnimations transitions) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (transitions != null) {
            fragmentTransaction.setCustomAnimations(transitions.enterAnimation, transitions.exitAnimation);
        }

        fragmentTransaction.replace(R.id.overlay_fragment, fragment, fragmentTag)
                .commit();
    }

    @Override
    public void onBackPressedFromCameraWizard() {
        // The wizard toolbar back leads to the exit confirmation through the presenter, unlike the
        // system back below.
        Picture currentPicture = mapper.mapToPicture(overlayInfo);
        presenter.onToolbarBackPressed(currentPicture);
    }

    @Override
    public void onBackPressed() {
        Picture currentPicture = mapper.mapToPicture(overlayInfo);
        // The visible overlay decides the handler; with no overlay or an untagged one,
        // getOverlayTag returns an empty string and the system default runs.
        switch (getOverlayTag()) {
            case WIZARD_TAG:
                presenter.onWizardBackPressed(currentPicture);
                break;
            case CAMERA_TAG:
                presenter.onCameraBackPressed(currentPicture);
                break;
            case REVIEW_TAG:
                presenter.onReviewBackPressed(currentPicture);
                break;
            default:
                super.onBackPressed();
        }
    }

    private String getOverlayTag() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.overlay_fragment);
        if (fragment != null) {
            String tag = fragment.getTag();
            if (tag != null) {
                return tag;
            }
        }
        return "";
    }

    @Override
    public void showPictureWizard(Picture currentPicture) {
        CameraOverlayInfo overlayInfo = mapper.mapToCameraOverlayInfo(currentPicture);
        showStillshotCamera();

        String currentTag = getOverlayTag();

        TransitionAnimations transitions = new TransitionAnimations(R.anim.enter_with_alpha, R.anim.exit_with_alpha);

        // Coming back from review, the old screen slides out to the right; wizard to wizard, as
        // when stepping to the previous picture, uses no custom animation; every other change
        // fades.
        if (currentTag.equals(REVIEW_TAG)) {
            transitions = new TransitionAnimations(R.anim.enter_with_alpha, R.anim.exit_to_right);
        } else if (currentTag.equals(WIZARD_TAG)) {
            transitions = null;
        }

        // Position and total are looked up through the presenter and handed to the new wizard
        // fragment.
        int picturePosition = presenter.getPicturePosition(mapper.mapToPicture(overlayInfo));
        int picturesAmount = presenter.getPicturesAmount();
        showOverlayFragment(CameraWizardOverlayFragment.newInstance(overlayInfo, picturePosition, picturesAmount),
                WIZARD_TAG, transitions);
        this.overlayInfo = overlayInfo;
    }


    @Override
    public void showPictureCamera(Picture currentPicture) {
        CameraOverlayInfo overlayInfo = mapper.mapToCameraOverlayInfo(currentPicture);
        showStillshotCamera();

        String currentTag = getOverlayTag();

        TransitionAnimations transitions = new TransitionAnimations(R.anim.enter_with_alpha, R.anim.exit_with_alpha);

        // After a rejected or backed-out review, the old screen exits to the left; every other
        // change fades.
        if (currentTag.equals(REVIEW_TAG)) {
            transitions = new TransitionAnimations(R.anim.enter_with_alpha, R.anim.exit_to_left);
        }

        showOverlayFragment(CameraOverlayFragment.newInstance(overlayInfo), CAMERA_TAG, transitions);
        this.overlayInfo = overlayInfo;
    }


    @Override
    public void showPictureReview(final Picture currentPicture, byte[] mPictureData) {
        progressBar.setVisibility(View.VISIBLE);

        // Processing runs on the IO scheduler and the fragment swap on the main scheduler, because
        // fragment transactions need the main thread.
        processingDisposable = new ImageProcessor()
                .process(mPictureData)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(imageHolder -> {

                    // overlayInfo is replaced only after processing succeeds; until then callbacks
                    // still map to the camera screen's picture.
                    CameraOverlayInfo overlayInfo = mapper.mapToCameraOverlayInfo(currentPicture);
                    showStillshotCamera();

                    TransitionAnimations transitions = new TransitionAnimations(R.anim.enter_with_alpha, R.anim.exit_with_alpha);
                    showOverlayFragment(ReviewPictureOverlayFragment.newInstance(overlayInfo, imageHolder), REVIEW_TAG,
                            transitions);
                    this.overlayInfo = overlayInfo;
                    progressBar.setVisibility(View.GONE);

                }, throwable -> {
                    // On failure the error is logged and the spinner hidden, but the overlay does
                    // not change, so the camera screen stays.
                    Crashlytics.logException(throwable);
                    progressBar.setVisibility(View.GONE);
                });
    }

    @Override
    public void showQuestionnaire() {
        // The camera is removed before the upload screen opens; its result comes back in
        // onActivityResult.
        Fragment removeFragment = getCameraFragment();
        if (removeFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(removeFragment)
                    .commit();
        }
        startActivityForResult(new Intent(this, InspectionUploadActivity.class), REQUEST_CODE);
    }

    @Override
    public void showExitConfirmation() {
        InspectionExitDialog exitDialog = new InspectionExitDialog();
        exitDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Lets InspectionExitDialog build its component as a child of this activity's component, which
     * exists only after onCreate.
     */
    @Override
    public InspectionExitDialogComponent plus(InspectionExitDialogModule exitModule) {
        return component.plus(exitModule);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the upload screen is passed to this activity's caller; the activity
        // finishes after any result, so the flow ends whatever the outcome.
        if (REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
            }
        }
        finish();
    }

    @Override
    public void onCameraError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void onTakePictureSuccess(byte[] picture) {
        // The captured bytes are tied to the picture the camera overlay showed; the presenter then
        // calls showPictureReview.
        presenter.onPictureTaken(mapper.mapToPicture(overlayInfo), picture);
    }

    @Override
    public void onTakePictureError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    /**
     * Pair of animation resources applied to the entering and exiting overlay in
     * showOverlayFragment.
     */
    static class TransitionAnimations {
        int enterAnimation;
        int exitAnimation;

        public TransitionAnimations(@AnimRes int enterAnimation, @AnimRes int exitAnimation) {
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
        }
    }
}
