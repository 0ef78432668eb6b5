/*
 * Displays a fixed quotation card with no arguments and, on tap, asks the host activity to start a
 * quotation through QuotationListener. The listener is assigned in either onAttach overload only
 * when the host implements the interface and is set to null in onDetach, so a tap with no such
 * host does nothing.
 */
package br.com.fendelin.wear.presentation.policy;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.wearable.view.CardFrame;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fendelin.R;

public class QuotationFragment extends Fragment {
    QuotationListener listener;

    public static QuotationFragment newInstance() {
        return new QuotationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardFrame cardFrame = view.findViewById(R.id.card_frame);
        cardFrame.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuotationRequired();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof QuotationListener) {
            listener = (QuotationListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuotationListener) {
            listener = (QuotationListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the field drops the reference, so the fragment no longer holds or calls the
        // host it is leaving.
        listener = null;
        super.onDetach();
    }

    public interface QuotationListener {
        void onQuotationRequired();
    }
}
