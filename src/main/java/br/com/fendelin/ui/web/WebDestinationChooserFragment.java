/*
 * Shows a bottom sheet with a title and a list of web destinations, with each row built by the
 * nested adapter. In onAttach the tracker is injected from the application's component, and a
 * dismiss listener is kept if the host context implements the dismiss interface. After a
 * destination has been chosen and its page opened, the next onResume posts a
 * ChromeCustomTabsClosed event and dismisses the sheet. The saved state bundle keeps that choice
 * across recreation. Every dismissal reports a closed quotation and then notifies the listener.
 */
package br.com.fendelin.ui.web;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.WebDestinationVO;
import br.com.fendelin.ui.base.bottomsheet.CustomBottomSheet;
import br.com.fendelin.ui.web.di.destination.WebDestinationComponentCreator;
import br.com.fendelin.ui.web.di.destination.WebDestinationModule;
import br.com.fendelin.util.Navigation;
import br.com.fendelin.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_web_destination_chooser)
public class WebDestinationChooserFragment extends CustomBottomSheet {

    @Bean
    Navigation navigation;

    @ViewById
    TextView titleTextView;

    @ViewById
    ListView destinationsList;

    @FragmentArg
    String title;

    @FragmentArg
    ArrayList<WebDestinationVO> destinations;

    /**
     * Set only when a clicked destination opens a page. A non-null value tells onResume that the
     * user is coming back from that page.
     */
    WebDestinationVO chosenDestination;

    @Inject
    WebDestinationChooserContract.ITracker tracker;

    private final int webRequestCode = 631;
    private WebDestinationChooserDismiss dismissListener;

    public WebDestinationChooserFragment() {

    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the application object to implement WebDestinationComponentCreator,
        // otherwise ClassCastException is thrown here.
        super.onAttach(context);
        ((WebDestinationComponentCreator) getActivity().getApplicationContext())
                .plus(new WebDestinationModule())
                .inject(this);

        if (context instanceof WebDestinationChooserDismiss) {
            dismissListener = (WebDestinationChooserDismiss) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume nothing is chosen yet, so the sheet stays open. After returning from
        // the opened page it closes itself.
        if (hasChosenDestination()) {
            EventBus.getDefault().post(new ChromeCustomTabsClosed(){});
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null choice is stored, so a missing key reads back as null in
        // onViewStateRestored and the sheet stays open.
        if (hasChosenDestination()) {
            outState.putParcelable("chosenDestination", chosenDestination);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            chosenDestination = savedInstanceState.getParcelable("chosenDestination");
        }
    }

    private boolean hasChosenDestination() {
        return chosenDestination != null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        tracker.trackCloseQuotation();
        if (dismissListener != null) {
            dismissListener.onChooserDismiss();
        }
    }

    @AfterViews
    public void afterViews() {
        destinationsList.setAdapter(new WebDestinationAdapter(getContext(), destinations));
        titleTextView.setText(title);
    }

    public interface ChromeCustomTabsClosed {

    }

    public interface WebDestinationChooserDismiss {

        void onChooserDismiss();
    }

    /**
     * Resource id 0 is passed to the superclass because getView inflates its own row layout
     * instead of using it.
     */
    public static class WebDestinationAdapter extends ArrayAdapter<WebDestinationVO> {

        public WebDestinationAdapter(Context context, List<WebDestinationVO> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WebDestinationVO item = getItem(position);

            // A recycled row is reused when the list supplies one, and a new row is inflated only
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_web_destination, parent, false);
            }

            TextView itemText = (TextView) convertView.findViewById(R.id.text);
            // getName holds a string resource id that is resolved and then capitalized. getImage
            // is a drawable id shown to the left of the text, and 0 leaves the other sides empty.
            itemText.setText(StringUtils.capitalize(getContext().getString(item.getName())));
            itemText.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), 0, 0, 0);

            return convertView;
        }
    }
}
