/*
 * Extends the chooser fragment to fill its annotated members. onCreate reads the title and
 * destinations arguments and gets Navigation. View lookups run against the root view kept from
 * onCreateView. After onViewCreated, onViewChanged binds the list and title, installs the click
 * handler and calls afterViews. The static builder writes the same argument keys that onCreate
 * reads. A click reports the destination's policy type when it is recognised. It then either opens
 * the destination's address and remembers the choice, or dismisses the sheet.
 */
package br.com.fendelin.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.WebDestinationVO;
import br.com.fendelin.util.Navigation_;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebDestinationChooserFragment_
        extends WebDestinationChooserFragment
        implements HasViews, OnViewChangedListener {

    public static final String TITLE_ARG = "title";
    public static final String DESTINATIONS_ARG = "destinations";

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in around super.onCreate so that listeners registered during
        // creation attach to this fragment. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        Bundle args_ = getArguments();
        // When the arguments or a key are missing the field is left untouched, so title or
        // destinations can stay null.
        if (args_ != null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }

            if (args_.containsKey(DESTINATIONS_ARG)) {
                destinations = args_.getParcelableArrayList(DESTINATIONS_ARG);
            }
        }
        navigation = Navigation_.getInstance_(getActivity());

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made outside that
        // window find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass produces no view, the fragment's own layout is inflated instead.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_web_destination_chooser, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared once the hierarchy is destroyed, and onViewChanged binds
        // them again after the next onViewCreated.
        rootView = null;
        destinationsList = null;
        titleTextView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static WebDestinationChooserFragment_.FragmentBuilder_ builder() {
        return new WebDestinationChooserFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        destinationsList = (ListView) hasViews.findViewById(R.id.web_destinations);
        titleTextView = (TextView) hasViews.findViewById(R.id.title_text_view);
        // The click handler is installed only when the list view exists in the layout.
        if (destinationsList != null) {
            destinationsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    WebDestinationChooserFragment fragment = WebDestinationChooserFragment_.this;
                    WebDestinationVO destination = (WebDestinationVO) parent.getAdapter().getItem(position);
                    String policyName;
                    // These comparisons are between string resource ids. For example, a
                    // destination named by policy_auto is tracked as Auto, and any name other than
                    // the three policy strings tracks nothing.
                    if (destination.getName() == R.string.policy_home) {
                        policyName = "Home";
                    } else if (destination.getName() == R.string.policy_auto) {
                        policyName = "Auto";
                    } else if (destination.getName() == R.string.policy_life) {
                        policyName = "Life";
                    } else {
                        policyName = null;
                    }
                    if (policyName != null) {
                        fragment.tracker.trackStartQuotation(policyName);
                    }
                    // A destination with an address is remembered before the page opens, so
                    // onResume later dismisses the sheet. A destination without an address only
                    // closes the sheet.
                    if (destination.getUri() != null) {
                        fragment.chosenDestination = destination;
                        // 631 is the fragment's web request code
                        fragment.navigation.openWebsite(fragment, 631, destination.getUri(), destination.getColor());
                    } else {
                        fragment.dismiss();
                    }
                }
            });
        }
        // Runs after the views are bound so that afterViews can fill the list and set the title.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, WebDestinationChooserFragment> {

        @Override
        public WebDestinationChooserFragment build() {
            WebDestinationChooserFragment_ fragment_ = new WebDestinationChooserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public FragmentBuilder_ destinations(ArrayList<WebDestinationVO> destinations) {
            args.putParcelableArrayList(DESTINATIONS_ARG, destinations);
            return this;
        }
    }
}
