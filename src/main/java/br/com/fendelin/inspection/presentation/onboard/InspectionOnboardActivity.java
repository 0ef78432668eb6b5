/*
 * Hosts the onboarding screen for one online inspection. It reads the inspection from its launch
 * intent and builds a dependency graph seeded with that inspection and with itself as the view. It
 * then shows the onboarding fragment. Toolbar navigation clicks and the fragment's start request
 * both go to the presenter, which calls back exit or startInspection. When the picture screen
 * returns RESULT_OK, this screen passes that result up and finishes.
 */
package br.com.fendelin.inspection.presentation.onboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import br.com.fendelin.inspection.R;
import br.com.fendelin.inspection.di.InspectionComponentCreator;
import br.com.fendelin.inspection.domain.di.InspectionModule;
import br.com.fendelin.inspection.domain.onboard.InspectionOnboardContract;
import br.com.fendelin.inspection.presentation.InspectionPictureActivity;
import br.com.fendelin.inspection.presentation.onboard.di.InspectionOnboardActivityModule;
import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.presentation.CalligraphyActivity;

import javax.inject.Inject;

public class InspectionOnboardActivity extends CalligraphyActivity
    implements InspectionOnboardContract.IView, InspectionOnboardFragment.OnboardListener {

  /**
   * Request code that onActivityResult matches to recognise the result coming back from the
   * picture screen.
   */
  public static final int INSPECTION_REQUEST_CODE = 326;
  /**
   * Intent extra key for the inspection. The fragment reads its arguments with this key, while
   * newInstance writes the same text as a literal, so the two must stay equal.
   */
  public static final String ONLINE_INSPECTION = "online_inspection";

  @Inject InspectionOnboardContract.IPresenter presenter;

  /**
   * onCreate reads the inspection back with getParcelableExtra under the same key.
   */
  public static Intent createIntent(Context context, OnlineInspection inspection) {
    Intent intent = new Intent(context, InspectionOnboardActivity.class);
    intent.putExtra(ONLINE_INSPECTION, inspection);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inspection_onboard);

    Intent intent = getIntent();
    OnlineInspection inspection = intent.getParcelableExtra(ONLINE_INSPECTION);

    // The application object must implement InspectionComponentCreator, or this cast throws
    // ClassCastException. The inspection module is added first and the activity module, with this
    // activity as view, on top of it; inject then fills presenter.
    InspectionComponentCreator creator = (InspectionComponentCreator) getApplicationContext();
    creator.plus(new InspectionModule(inspection))
        .plus(new InspectionOnboardActivityModule(this))
        .inject(this);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayShowTitleEnabled(true);
    // The click goes through the presenter, so the exit is tracked before exit() finishes the
    // activity.
    toolbar.setNavigationOnClickListener(v -> presenter.onCloseRequired());

    // On recreation the fragment manager restores the existing fragment. Running replace again
    // would swap it for a fresh instance.
    if (savedInstanceState == null) {
      InspectionOnboardFragment onboardFragment =
          InspectionOnboardFragment.newInstance(inspection);

      getSupportFragmentManager().beginTransaction()
          .replace(R.id.onboard_fragment_frame, onboardFragment).commit();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The component is released only when the activity is really finishing, not when it is
    // destroyed to be recreated, for example on rotation.
    if (isFinishing()) {
      InspectionComponentCreator creator = (InspectionComponentCreator) getApplicationContext();
      creator.releaseInspectionComponent();
    }
  }

  @Override
  public void exit() {
    finish();
  }

  @Override
  public void startInspection(OnlineInspection onlineInspection) {
    Intent intent = new Intent(this, InspectionPictureActivity.class);
    // Started for a result, so onActivityResult can close this screen once the picture flow
    // reports success.
    startActivityForResult(intent, INSPECTION_REQUEST_CODE);
  }

  @Override
  public void onStartInspectionRequired(OnlineInspection onlineInspection) {
    // The fragment's request is routed through the presenter, so tracking runs before
    // startInspection.
    presenter.onStartInspectionRequired(onlineInspection);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any other outcome, such as RESULT_CANCELED after backing out of the picture screen, leaves
    // the onboarding screen open.
    if (requestCode == INSPECTION_REQUEST_CODE && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
