/*
 * Completes QuotationFragment at runtime. It fills the navigation bean in onCreate and keeps the
 * inflated root so findViewById can search it. Once the view exists, it fires the view-changed
 * notifier. builder() creates instances of this subclass with arguments already set.
 */
package br.com.fendelin.ui.policy.quotation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;
import br.com.fendelin.util.Navigation_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuotationFragment_ extends QuotationFragment
    implements HasViews
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public QuotationFragment_() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of onCreate, then restores the
        // previous one, so notifiers of enclosing components are not disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Set before super.onCreate so navigation is already available to anything the superclass
        // runs there.
        navigation = Navigation_.getInstance_(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the annotated layout only if the superclass returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_policy, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        // The superclass runs first, so unbinding happens while the root is still held. Clearing
        // it afterwards makes findViewById return null.
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the superclass so listeners see a fully prepared view.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuotationFragment_.FragmentBuilder_ builder() {
        return new QuotationFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuotationFragment_.FragmentBuilder_, QuotationFragment>
    {


        /**
         * Creates the subclass, not the base fragment, and passes it the arguments accumulated by
         * the builder.
         */
        @Override
        public QuotationFragment build() {
            QuotationFragment_ fragment_ = new QuotationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
