/*
 * Hosts the home screen and acts as the presenter's view for menu badges, loading state, errors,
 * inspection dialogs and the support menu. onCreate injects dependencies and attaches the drawer
 * menu. Once the views exist, setUpViews loads the profile and then the policies off the main
 * thread and feeds them to the view pager, keeping the page the user was on. Errors go through a
 * forwarder that shows them inline when the pager has no pages and as a dialog otherwise. The
 * activity's own DI component hands out subcomponents to child screens through the plus methods.
 */
package br.com.fendelin.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.inspection.presentation.warning.InspectionDialog;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogComponent;
import br.com.fendelin.inspection.presentation.warning.di.InspectionDialogModule;
import br.com.fendelin.presentation.notification.NotificationCenterActivity;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.inspection.OnlineInspection;
import br.com.fendelin.shared.remote.exception.OnResponseError;
import br.com.fendelin.shared.remote.exception.ResponseErrorForwarder;
import br.com.fendelin.shared.remote.exception.UnauthorizedException;
import br.com.fendelin.ui.base.event.AppbarOffsetEvent;
import br.com.fendelin.ui.base.event.BooleanEvent;
import br.com.fendelin.ui.base.view.BaseMenuActivity;
import br.com.fendelin.ui.base.view.DialogErrorHandler;
import br.com.fendelin.ui.base.view.DrawerMenuFragment;
import br.com.fendelin.ui.home.di.HomeActivityComponent;
import br.com.fendelin.ui.home.di.HomeActivityModule;
import br.com.fendelin.ui.home.listener.HomePageListener;
import br.com.fendelin.ui.home.widget.EmptyHomeView;
import br.com.fendelin.ui.home.widget.HomeViewPager;
import br.com.fendelin.ui.home.widget.ViewPagerIndicatorInsurances;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusComponent;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusComponentCreator;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule;
import br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea;
import br.com.fendelin.ui.support.SupportMenuFragment;
import br.com.fendelin.ui.support.SupportMenuFragment_;
import br.com.fendelin.ui.support.di.SupportMenuFragmentComponent;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule;
import br.com.fendelin.ui.web.WebDestinationChooserFragment;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EActivity(R.layout.activity_home)
public class HomeActivity extends BaseMenuActivity implements
    InspectionDialog.InspectionDialogComponentCreator,
    HomeContract.IView,
    ClaimStatusComponentCreator,
    SupportMenuFragment.SupportMenuComponentCreator {

  @ViewById
  CoordinatorLayout coordinatorLayout;

  @ViewById
  EmptyHomeView emptyHomeView;

  @ViewById
  ViewPagerIndicatorInsurances insuranceIndicatorFirst;

  @ViewById
  ViewPagerIndicatorInsurances insuranceIndicatorSecond;

  @ViewById
  HomeViewPager viewPager;

  @ViewById
  ImageView logoImage;

  @ViewById
  ClaimStatusArea claimStatusArea;

  /**
   * Optional page to select after a policy load. It is applied once and then cleared.
   */
  @Extra
  Integer initialPosition;

  @Inject
  HomeContract.ITracker tracker;

  @Inject
  SharedPreferences preferences;

  @Inject
  HomeContract.IPresenter presenter;

  /**
   * Assigned in onCreate. The plus methods delegate to it, so they need onCreate to have run.
   */
  private HomeActivityComponent component;

  private InspectionDialog inspectionDialog;

  private DrawerMenuFragment drawerMenuFragment;

  /**
   * Ensures the user or guest login is tracked only on the first policy load of this instance.
   */
  private boolean firstLoad = true;

  /**
   * Set by onActivityResult and acted on in the next onResume, which runs after the result
   * arrives.
   */
  private boolean pendingPoliciesReload;

  /**
   * Replays the most recent menu (size 1). Badge changes requested before onCreateOptionsMenu wait
   * for the menu, and later ones receive it immediately.
   */
  private ReplaySubject<Menu> menuSubject = ReplaySubject.createWithSize(1);

  /**
   * Replaced in every onResume and disposed in onPause. A disposed CompositeDisposable disposes
   * anything added to it, so reusing it would drop new subscriptions.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen here, before setUpViews and onResume use the presenter and tracker.
    component = CustomApplication.getInstance(this).getAppComponent().plus(new HomeActivityModule(this));
    component.inject(this);

    errorForwarder = new ResponseErrorForwarder(new DialogErrorHandler(this) {
      @Override
      public void handleError(int titleMessage, int genericMessage, OnResponseError.TryAgain tryAgain) {
        // A missing or empty adapter means there are no pages to keep on screen. In that case the
        // error replaces the content in the empty view; otherwise the pages stay and the parent
        // handler shows its retry dialog.
        boolean adapterEmpty = viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0;
        if (adapterEmpty) {
          HomeActivity.this.showError(titleMessage, genericMessage);
        } else {
          super.handleError(titleMessage, genericMessage, tryAgain);
        }
      }

      @Override
      public void onUnauthorizedException(UnauthorizedException e) {
        // An unauthorized response logs the user out instead of showing an error.
        HomeActivity.this.apiHandler.logout();
      }
    });

    drawerMenuFragment = new DrawerMenuFragment();

    // commitNow attaches the drawer fragment synchronously, before onCreate returns.
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.menu_content, drawerMenuFragment)
        .commitNow();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppEventsLogger.activateApp(this);

    // Runs the reload requested by a returning result, and clears the flag so it runs once.
    if (pendingPoliciesReload) {
      loadPolicies();
      pendingPoliciesReload = false;
    }

    disposables = new CompositeDisposable();
    presenter.onViewShown();
  }

  @Override
  protected void onPause() {
    super.onPause();
    AppEventsLogger.deactivateApp(this);
    presenter.onViewHidden();

    disposables.dispose();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onViewDestroyed();
  }

  @Override
  public void changeSupportBadgeVisibility(final boolean visible) {
    // take(1) applies the icon to the latest menu once per call. Because the subscription is held
    // in disposables, a call still waiting for the menu at onPause is cancelled.
    disposables.add(menuSubject.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Menu>() {
              @Override
              public void accept(Menu menu) {
                MenuItem menuItem = menu.findItem(R.id.chat);

                // Switches the chat item between its notification and plain icons.
                if (visible) {
                  menuItem.setIcon(R.drawable.ic_chat_notification_white);
                } else {
                  menuItem.setIcon(R.drawable.ic_chat_white);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                Crashlytics.logException(throwable);
              }
            })
    );
  }

  @Override
  public void showSupportMenu() {
    SupportMenuFragment_.builder().build().show(getSupportFragmentManager(), null);
  }

  @Override
  public void showMenuBadge() {
    toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu_badge));
  }

  @Override
  public void hideMenuBadge() {
    toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu));
  }

  @Override
  public void showNotificationCenterBadge() {
    // Guards against badge calls arriving before onCreate assigns the drawer fragment.
    if (drawerMenuFragment != null) {
      drawerMenuFragment.showNotificationCenterBadge();
    }
  }

  @Override
  public void hideNotificationCenterBadge() {
    if (drawerMenuFragment != null) {
      drawerMenuFragment.hideNotificationCenterBadge();
    }
  }

  @AfterViews
  final void setUpViews() {
    drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        // Opening the drawer collapses an expanded claim status area.
        if (claimStatusArea.isExpanded()) {
          claimStatusArea.toggle();
        }
      }

      @Override
      public void onDrawerClosed(View drawerView) {
      }

      @Override
      public void onDrawerStateChanged(int newState) {
      }
    });

    viewPager.addOnPageChangeListener(new HomePageListener(this, viewPager.getHomeAdapter()));
    // Starts the first load only after views are injected, because the result handlers touch the
    // pager and the empty view.
    loadProfile();
  }

  /**
   * Requests the profile and, only if it succeeds, the policies. The chain works on the io
   * scheduler, delivers on the main thread and is bound to the activity lifecycle. A failure at
   * either step offers a retry that repeats both requests.
   */
  final void loadProfile() {
    presenter.loadProfile()
        .flatMap(profile -> presenter.loadPolicies())
        .toObservable()
        .compose(HomeActivity.this.<List<PolicyVO>>bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<PolicyVO>>() {
          @Override
          public void accept(List<PolicyVO> policies) {
            onLoadedPolicies(policies);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            handleException(throwable, new OnResponseError.TryAgain() {
              @Override
              public void tryAgain() {
                loadProfile();
              }
            });
          }
        });
  }

  /**
   * Reloads only the policies, without the profile, whenever a custom-tabs-closed event is
   * delivered.
   */
  @Subscribe
  public void onChromeCustomTabsClosed(WebDestinationChooserFragment.ChromeCustomTabsClosed ignored) {
    loadPolicies();
  }

  /**
   * Same chain as loadProfile minus the profile step. Its retry repeats just the policy request.
   */
  private void loadPolicies() {
    presenter.loadPolicies()
        .toObservable()
        .compose(HomeActivity.this.<List<PolicyVO>>bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<PolicyVO>>() {
          @Override
          public void accept(List<PolicyVO> policies) {
            onLoadedPolicies(policies);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            handleException(throwable, new OnResponseError.TryAgain() {
              @Override
              public void tryAgain() {
                loadPolicies();
              }
            });
          }
        });
  }

  /**
   * Snaps the logo and claim status area fully in or out. Expanded puts them in place and opaque.
   * Collapsed moves each up by its own height and hides it: a 120 px logo gets translationY -120
   * and alpha 0.
   */
  public void onAppbarExpandedOrCollapsed(BooleanEvent event) {
    boolean expanded = event.getValue();
    viewPager.setExpanded(expanded);
    logoImage.setTranslationY(expanded ? 0 : -logoImage.getHeight());
    logoImage.setAlpha(expanded ? 1f : 0f);

    claimStatusArea.setTranslationY(expanded ? 0 : -claimStatusArea.getHeight());
    claimStatusArea.setAlpha(expanded ? 1f : 0f);
  }

  /**
   * Follows the scroll continuously. Alpha tracks the expanded fraction and translation tracks the
   * raw offset, so at 0.5 expanded both views are half transparent.
   */
  public void onAppbarScrolled(AppbarOffsetEvent event) {
    float percentageExpanded = event.getPercentageExpanded();
    int offset = event.getOffset();
    int totalAppbarScrollRange = event.getAppBarSize();

    viewPager.onAppBarScrolled(percentageExpanded, offset, totalAppbarScrollRange);
    logoImage.setAlpha(percentageExpanded);
    logoImage.setTranslationY(offset);

    claimStatusArea.setTranslationY(offset);
    claimStatusArea.setAlpha(percentageExpanded);
  }

  /**
   * Changes the background for a given page scroll offset
   *
   * @param offset the page scroll offset
   */
  final void updateBackgroundForOffset(final float offset) {
    // The pager derives one color from the swipe offset. Applying it to both the layout and the
    // status bar keeps them matching during a swipe.
    int backgroundColors = viewPager.calculateBackgroundColor(offset);
    coordinatorLayout.setBackgroundColor(backgroundColors);
    drawerLayout.setStatusBarBackgroundColor(backgroundColors);
  }

  @UiThread
  public void onLoadedPolicies(final List<PolicyVO> policies) {

    int position = 0;

    // Tracks a logged-in user when the first load returns at least one policy, and a guest when it
    // returns an empty or null list.
    if (firstLoad) {
      firstLoad = false;
      if ((policies != null) && (policies.size() > 0)) {
        tracker.trackUserLogged(policies);
      } else {
        tracker.trackGuestLogged();
      }
    }

    // With more than one page, keeps the user on the same content across reloads. The current
    // page's index is looked up in the new list instead of reusing the old index.
    if (viewPager.getCount() > 1) {
      int currentItem = viewPager.getCurrentItem();

      HomeAdapter homeAdapter = viewPager.getHomeAdapter();
      if (homeAdapter.getPolicyTypeAsset(currentItem) == PolicyTypeAsset.NEW) {
        // The NEW page comes after the policies. For example, 3 policies give position 3.
        position = policies.size();
      } else {
        // A policy missing from the new list gives -1, which falls back to the first page. The
        // match relies on PolicyVO equality.
        int indexOfPolicyVO = policies.indexOf(homeAdapter.get(currentItem));
        position = indexOfPolicyVO >= 0 ? indexOfPolicyVO : 0;
      }
    }

    // The pager is rebuilt from the new list before a position is set, because the position refers
    // to the new pages.
    viewPager.withIndicators(insuranceIndicatorFirst, insuranceIndicatorSecond)
        .withOnPageOffsetChanged(new HomeViewPager.OnPageOffsetChanged() {
          @Override
          public void onPageOffsetChanged(float offset) {
            updateBackgroundForOffset(offset);
          }
        })
        .initWithPolicies(policies);

    // A pending extra overrides the restored position, once.
    if (initialPosition != null) {
      position = initialPosition;
      initialPosition = null;
    }

    // An empty list leaves the pager's selection unchanged.
    if (policies.size() > 0) {
      // define the position of the view pager
      viewPager.setCurrentItem(position);
    }
  }

  @UiThread
  @Override
  public void showPoliciesLoading() {
    emptyHomeView.setLoading();
    emptyHomeView.setVisibility(View.VISIBLE);
  }

  @UiThread
  @Override
  public void hidePoliciesLoading() {
    emptyHomeView.setVisibility(View.GONE);
  }

  @Override
  public void showInspectionDialog(OnlineInspection onlineInspection) {
    try {
      // Dismisses the previous dialog so only one is shown. A failed dismissal is logged and still
      // lets the new dialog open.
      if (inspectionDialog != null) {
        inspectionDialog.dismiss();
      }
    } catch (Throwable t) {
      Crashlytics.logException(t);
    }
    inspectionDialog = InspectionDialog.newInstance(onlineInspection);
    inspectionDialog.show(getSupportFragmentManager(), null);
  }

  @UiThread
  public void showError(@StringRes int title, @StringRes int message) {
    emptyHomeView.handleError(title, message);
    emptyHomeView.setVisibility(View.VISIBLE);
  }

  @Override
  public InspectionDialogComponent plus(InspectionDialogModule inspectionDialogModule) {
    return component.plus(inspectionDialogModule);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // An OK result for request 326 defers a policy reload to onResume. An OK result from the
    // notification center refreshes its badge instead.
    if (326 == requestCode && RESULT_OK == resultCode) {
      pendingPoliciesReload = true;
    } else if (NotificationCenterActivity.getNotificationCenterRequestCode() == requestCode && RESULT_OK == resultCode) {
      presenter.onRefreshNotificationCenterBadge();
    }
  }

  @Override
  public ClaimStatusComponent plus(ClaimStatusModule claimStatusModule) {
    return component.plus(claimStatusModule);
  }

  @Override
  public SupportMenuFragmentComponent plus(SupportMenuFragmentModule supportMenuFragmentModule) {
    return component.plus(supportMenuFragmentModule);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.toolbar_white_support_with_chat_items, menu);

    // Publishing the menu releases any changeSupportBadgeVisibility calls waiting on it.
    menuSubject.onNext(menu);

    return super.onCreateOptionsMenu(menu);
  }

  @OptionsItem(R.id.chat)
  protected void onClickChatSupport() {
    presenter.onChatSupportClicked();
  }

  /**
   * Forwards menu readiness so the presenter can decide which badges to show.
   */
  @Override
  public void onMenuReady() {
    presenter.onMenuReady();
  }
}
