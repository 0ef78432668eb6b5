/*
 * Bottom-sheet support menu that lists every SupportOption, forwards taps to the presenter and
 * turns presenter events into navigation. Injection happens in onAttach, before onCreate tells the
 * presenter the view is ready, and views are wired in afterViews. Subscriptions to the presenter's
 * event streams open in onResume, just before onViewVisible, and are disposed in onPause. Events
 * are therefore handled only while the sheet is resumed, and every handler runs on the main
 * thread.
 */
package br.com.fendelin.ui.support;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.support.UserSupport;
import br.com.fendelin.ui.base.bottomsheet.CustomBottomSheet;
import br.com.fendelin.ui.base.view.BaseMenuActivity;
import br.com.fendelin.ui.support.di.SupportMenuFragmentComponent;
import br.com.fendelin.ui.support.di.SupportMenuFragmentModule;
import br.com.fendelin.util.Navigation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_support_menu)
public class SupportMenuFragment extends CustomBottomSheet {

  @ViewById(R.id.title)
  TextView titleView;

  @ViewById(R.id.support_options)
  RecyclerView optionsList;

  @Inject
  SupportMenuContract.IPresenter presenter;

  @Inject
  UserSupport userSupport;

  @Bean
  Navigation navigation;

  /**
   * Replaced with a new container on each resume, because a CompositeDisposable that has been
   * disposed immediately disposes anything added to it later.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Row order follows the declaration order of SupportOption, since the adapter indexes this array
   * by position.
   */
  private final SupportOption[] options = SupportOption.values();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host context must implement SupportMenuComponentCreator. Otherwise presenter stays null,
    // and the onViewReady call in onCreate throws a NullPointerException.
    if (context instanceof SupportMenuFragment.SupportMenuComponentCreator) {
      SupportMenuComponentCreator componentCreator = (SupportMenuFragment.SupportMenuComponentCreator) context;
      componentCreator.plus(new SupportMenuFragmentModule())
        .inject(this);
    }
  }

  @AfterViews
  public void afterViews() {
    optionsList.setLayoutManager(new LinearLayoutManager(getActivity()));

    SupportMenuAdapter adapter = new SupportMenuAdapter(options);
    // Each tapped option maps to exactly one presenter call; any option other than CHAT,
    // CALL_CENTER or EMAIL is ignored.
    adapter.itemClicks.subscribe((option) -> {
      switch (option) {
        case CHAT:
          presenter.onChatClicked();
          break;
        case CALL_CENTER:
          presenter.onCallCenterClicked();
          break;
        case EMAIL:
          presenter.onEmailClicked();
          break;
        default:
          break;
      }
    });

    optionsList.setAdapter(adapter);
    titleView.setText(getString(R.string.support_menu_title));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on presenter having been injected in onAttach, which the fragment lifecycle runs
    // before onCreate.
    presenter.onViewReady();
  }

  @Override
  public void onDestroy() {
    presenter.onViewFinished();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    disposables = new CompositeDisposable();
    disposables.add(presenter.showChat()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((aVoid) -> userSupport.navigateToChatScreen(getActivity())));

    disposables.add(presenter.showChatSubjects()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((subjects) -> userSupport.navigateToChatSubjects(getActivity(), subjects)));

    disposables.add(presenter.showCallNumber()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((phoneNumberId) -> ((BaseMenuActivity) getActivity()).requestCall(R.string.call_number)));

    disposables.add(presenter.openEmail()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((aVoid) -> navigation.openSendEmail(R.string.email_support_subject, R.string.email_support_description)));

    disposables.add(presenter.exitScreen()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((aVoid) -> dismiss()));

    // Signalled only after every stream is subscribed, so any event emitted in response already
    // has a listener.
    presenter.onViewVisible();
  }

  @Override
  public void onPause() {
    // Ends every subscription made in onResume; the next resume builds a new container.
    disposables.dispose();
    super.onPause();
  }

  public interface SupportMenuComponentCreator {
    SupportMenuFragmentComponent plus(SupportMenuFragmentModule module);
  }
}
