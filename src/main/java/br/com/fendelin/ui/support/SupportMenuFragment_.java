/*
 * Subclass of SupportMenuFragment that fills the annotated fields at runtime. It sets navigation
 * during onCreate, and it inflates the menu layout when the parent returns no view. Once the view
 * exists, it looks up the title and the options list, then calls afterViews. It clears view
 * references in onDestroyView, and its nested builder creates instances carrying an arguments
 * bundle.
 */
package br.com.fendelin.ui.support;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.util.Navigation_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupportMenuFragment_ extends SupportMenuFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  private View rootView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so that the registration below attaches to it. The
    // previous notifier is restored after super.onCreate, so other objects are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Fills the @Bean field here, before the parent's onCreate runs.
    navigation = Navigation_.getInstance_(getActivity());
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View findViewById(int id) {
    // Returns null until onCreateView has run and again after onDestroyView, so any lookup outside
    // that window finds nothing.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null view from the parent is used as is; otherwise the support menu layout is inflated
    // without attaching it to the container.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_support_menu, container, false);
    }
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping these references lets the old view hierarchy be collected while the fragment object
    // survives; a recreated view refills them in onViewChanged.
    this.rootView = null;
    this.optionsList = null;
    this.titleView = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged with this fragment as the HasViews source, which works because
    // rootView was already set in onCreateView.
    notifier.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    optionsList = ((RecyclerView) hasViews.findViewById(R.id.support_options));
    titleView = ((TextView) hasViews.findViewById(R.id.title));
    // afterViews must run after both lookups, because it uses optionsList and titleView.
    afterViews();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SupportMenuFragment> {

    @Override
    public SupportMenuFragment build() {
      // Always builds this subclass, so the field-filling overrides apply, and passes the
      // builder's args bundle along.
      SupportMenuFragment_ fragment_ = new SupportMenuFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
