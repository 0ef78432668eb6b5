/*
 * Concrete ClaimStatusArea that inflates claim_status_area once, binds its child views, injects
 * the presenter through the host's ClaimStatusComponentCreator and wires up the list. Construction
 * registers the instance with its own notifier; onFinishInflate inflates the layout and fires that
 * notifier, which calls onViewChanged. onViewChanged sets up the adapter and subscribes to the
 * presenter's claim status request. The three UI methods are posted to the main thread before they
 * reach the superclass.
 */
package br.com.fendelin.ui.policy.support.claim.status.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.rx.RxActivity;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusComponentCreator;
import br.com.fendelin.ui.policy.support.claim.status.di.ClaimStatusModule;

import com.crashlytics.android.Crashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClaimStatusArea_ extends br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public ClaimStatusArea_(Context context) {
        super(context);
        init_();
    }

    public ClaimStatusArea_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ClaimStatusArea_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ClaimStatusArea_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from an XML inflater, so build calls it
     * directly to inflate and bind the children.
     */
    public static br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea build(Context context) {
        br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_ instance = new br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.claim_status_area, this);
            // Calls onViewChanged with this view as the lookup source before the superclass hook
            // runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier just long enough to register on it, then restores the
        // previous one, so the registration lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea build(Context context, AttributeSet attrs) {
        br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_ instance = new br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea build(Context context, AttributeSet attrs, int defStyle) {
        br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_ instance = new br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_ instance = new br.com.fendelin.ui.policy.support.claim.status.widget.ClaimStatusArea_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The context must implement ClaimStatusComponentCreator and be an RxActivity, or the casts
     * throw ClassCastException. Injection comes before the adapter and the subscription because
     * both use the presenter.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        statusText = ((TextView) hasViews.findViewById(R.id.claim_status_text));
        notificationArea = (hasViews.findViewById(R.id.claim_status_notification_area));
        listContent = (hasViews.findViewById(R.id.claim_status_list_content));
        list = ((RecyclerView) hasViews.findViewById(R.id.claim_status_list));
        ((ClaimStatusComponentCreator) getContext())
                .plus(new ClaimStatusModule(this))
                .inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.list.setLayoutManager(layoutManager);
        ClaimStatusAdapter adapter = new ClaimStatusAdapter(this.presenter, this.statuses);
        this.list.setAdapter(adapter);
        this.listContent.setOnClickListener(v -> toggle());

        // The request runs on the io scheduler and results arrive on the main thread, so the list
        // changes on the UI thread. The activity's bindToLifecycle transformer is applied to the
        // stream. Errors go to Crashlytics and leave the list unchanged.
        presenter.requestClaimsStatus()
                .toObservable()
                .compose(((RxActivity) getContext()).bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(claimsStatus -> {
                            if (claimsStatus != null) {
                                // Refills in place because the adapter shares this list; for
                                // example, a result of two and then one of five leave exactly five
                                // rows.
                                this.statuses.clear();
                                this.statuses.addAll(claimsStatus);

                                // The area becomes clickable only after a non-null result, and the
                                // size and expanded state are read at click time.
                                notificationArea.setOnClickListener(v -> presenter.onClickNotificationArea(statuses.size(), isExpanded()));
                                this.list.getAdapter().notifyDataSetChanged();
                            }
                        },
                        Crashlytics::logException);
    }

    /**
     * Hands the superclass call to UiThreadExecutor with an empty id and no delay, so it runs on
     * the main thread.
     */
    @Override
    public void hideSelf() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ClaimStatusArea_.super.hideSelf();
            }
        }, 0L);
    }

    @Override
    public void showSelf() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ClaimStatusArea_.super.showSelf();
            }
        }, 0L);
    }

    @Override
    public void updateStatusCounter(final int quantity) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ClaimStatusArea_.super.updateStatusCounter(quantity);
            }
        }, 0L);
    }

}
