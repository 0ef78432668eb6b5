/*
 * Base for activities used after sign-in: it reads session data and a download manager from the
 * application's component and makes sure a CoordinatorLayout hosts the content so Snackbars have a
 * parent. It then reacts to EventBus events on the main thread. A logout event clears session and
 * download state and restarts at onboarding in a fresh task. Download events show Snackbars whose
 * actions open the PDF through navigation or retry the request by its id. Every Snackbar uses
 * coordinatorLayout, so setContentView(int) has to have set it before any download event arrives.
 */
package br.com.fendelin.ui.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import br.com.fendelin.CustomApplication;
import br.com.fendelin.R;
import br.com.fendelin.domain.download.DownloadEventType;
import br.com.fendelin.domain.download.DownloadManagerBean;
import br.com.fendelin.shared.cache.SessionData;
import br.com.fendelin.ui.base.event.EventType;
import br.com.fendelin.ui.onboard.OnboardingActivity_;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@EActivity
public abstract class BaseLoggedActivity extends BaseActivity {

    protected SessionData sessionData;
    /**
     * Parent view for every Snackbar below. Only setContentView(int) sets it, so it stays null
     * before that call, and also when the layout is a DrawerLayout with fewer than two children.
     */
    protected CoordinatorLayout coordinatorLayout;
    protected DownloadManagerBean downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both dependencies are assigned before super.onCreate runs, so they are already in place
        // if the parent's creation code reaches into this class.
        sessionData = ((CustomApplication) getApplicationContext()).getAppComponent().sessionData();
        downloadManager = ((CustomApplication) getApplicationContext()).getAppComponent().downloadManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        boolean addCoordinatorLayout = false;
        // Inflated with no parent only to inspect the root type; the type picks one of three
        // paths: DrawerLayout, CoordinatorLayout, or anything else.
        View mainView = LayoutInflater.from(this).inflate(layoutResID, null);
        if (mainView instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) mainView;
            // With two or more children the first child is taken as the main content and the rest
            // are left as they are. With one child or none nothing is wrapped, and
            // coordinatorLayout is left unset.
            if (drawerLayout.getChildCount() > 1) {
                View drawerFirstChild = drawerLayout.getChildAt(0);
                if (drawerFirstChild instanceof CoordinatorLayout) {
                    coordinatorLayout = (CoordinatorLayout) drawerFirstChild;
                } else {
                    addCoordinatorLayout = true;
                    // The content is detached first because a view can have only one parent. It
                    // then goes inside a fresh CoordinatorLayout, which is put back at index 0 so
                    // it stays ahead of the drawer children.
                    drawerLayout.removeViewAt(0);
                    coordinatorLayout = (CoordinatorLayout) LayoutInflater.from(this).inflate(R.layout.inject_coordinator_layout, null);
                    coordinatorLayout.addView(drawerFirstChild);
                    drawerLayout.addView(coordinatorLayout, 0);
                }
            }
            super.setContentView(drawerLayout);
        } else if (mainView instanceof CoordinatorLayout) {
            coordinatorLayout = (CoordinatorLayout) mainView;
            super.setContentView(coordinatorLayout);
        } else {
            addCoordinatorLayout = true;
            // The layout is inflated a second time, now attached straight into the injected
            // CoordinatorLayout; the first copy served only for the type check.
            coordinatorLayout = (CoordinatorLayout) LayoutInflater.from(this).inflate(R.layout.inject_coordinator_layout, null);
            LayoutInflater.from(this).inflate(layoutResID, coordinatorLayout);
            super.setContentView(coordinatorLayout);
        }
        // Logged only when a CoordinatorLayout had to be injected, not when the layout already
        // supplied one.
        if (addCoordinatorLayout) {
            Timber.w("It's recommended to have a CoordinatorLayout in any Activity that extends BaseLoggedActivity");
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutSuccess(EventType.LogoutSuccess logoutSuccess) {
        sessionData.clear();
        downloadManager.clear();
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so Back
        // cannot return to signed-in screens after state was cleared above.
        OnboardingActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCompleted(DownloadEventType.DownloadCompleted event) {
        // The action hands the same event to openCompletedPdf, which opens the file at the event's
        // URI.
        Snackbar.make(coordinatorLayout, R.string.download_pdf_completed, Snackbar.LENGTH_LONG)
                .setAction(R.string.download_pdf_completed_action, v -> openCompletedPdf(event))
                .show();
    }

    @SuppressWarnings("WeakerAccess")
    final void openCompletedPdf(DownloadEventType.DownloadCompleted event) {
        // A false result from tryOpenPdf means the file could not be opened, and the user gets a
        // toast instead.
        if(!navigation.tryOpenPdf(event.getFilePathUri())) {
            Toast.makeText(this, R.string.download_pdf_cant_open, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFailed(DownloadEventType.DownloadFailed event) {
        Snackbar.make(coordinatorLayout, R.string.download_pdf_fail, Snackbar.LENGTH_LONG)
                .setAction(R.string.download_pdf_fail_action, v -> retryFailedDownload(event)).show();
    }

    @SuppressWarnings("WeakerAccess")
    final void retryFailedDownload(DownloadEventType.DownloadFailed event) {
        // The retry is addressed by the failed request's id taken from the event.
        downloadManager.retryRequest(event.getId());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadRunning(DownloadEventType.DownloadRunning event) {
        Snackbar.make(coordinatorLayout, R.string.download_pdf_running, Snackbar.LENGTH_LONG).show();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadAlreadyExists(DownloadEventType.DownloadAlreadyExists event) {
        // A finished download offers an open action, while one still running only shows a message
        // with no action.
        if (event.isFinished()) {
            Snackbar.make(coordinatorLayout, R.string.download_pdf_completed_existing, Snackbar.LENGTH_LONG)
                    .setAction(R.string.download_pdf_completed_action, v -> openExistingPdf(event))
                    .show();
        } else {
            Snackbar.make(coordinatorLayout, R.string.download_pdf_running_existing, Snackbar.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("WeakerAccess")
    final void openExistingPdf(DownloadEventType.DownloadAlreadyExists event) {
        if(!navigation.tryOpenPdf(event.getFilePathUri())) {
            Toast.makeText(this, R.string.download_pdf_cant_open, Toast.LENGTH_LONG).show();
        }
    }
}
