/*
 * Passive invite view driven by an injected presenter. onAttach injects the presenter and the
 * share helper, so both exist before any view callback. onViewCreated routes each of three buttons
 * to its own presenter method. The presenter answers through the show, open and enable methods,
 * and onResume and onPause tell it when the screen becomes visible or hidden.
 */
package br.com.fendelin.ui.invite;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.domain.invite.InviteContract;
import br.com.fendelin.domain.model.Invite;
import br.com.fendelin.ui.invite.di.InviteComponentCreator;
import br.com.fendelin.ui.invite.di.InviteModule;
import br.com.fendelin.ui.util.AppShare;

import javax.inject.Inject;

public class InviteFragment extends Fragment implements InviteContract.IView {

    private TextView descriptionView;

    private TextView whatsAppButton;

    private TextView messengerButton;

    private TextView defaultShareButton;

    @Inject InviteContract.IPresenter presenter;

    @Inject AppShare appShare;

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    /**
     * Inflates without attaching, leaving the container to the fragment manager.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        descriptionView = ((TextView) view.findViewById(R.id.invite_description));
        whatsAppButton = ((TextView) view.findViewById(R.id.invite_whatsapp_action));
        messengerButton = ((TextView) view.findViewById(R.id.invite_messenger_action));
        defaultShareButton = ((TextView) view.findViewById(R.id.invite_default_action));


        // Clicks only notify the presenter. The resulting share is opened when the presenter calls
        // back.
        whatsAppButton.setOnClickListener(view1 -> presenter.onInviteWhatsAppClicked());
        messengerButton.setOnClickListener(view1 -> presenter.onInviteMessengerClicked());
        defaultShareButton.setOnClickListener(view1 -> presenter.onInviteDefaultShareClicked());
    }


    /**
     * These three methods pick which description text to show. The choice itself belongs to the
     * presenter.
     */
    @Override
    public void showDefaultInviteDescription() {
        descriptionView.setText(R.string.invite_friends_description);
    }

    @Override
    public void showWithDiscountInviteDescription() {
        descriptionView.setText(R.string.invite_friends_with_discount_description);
    }

    @Override
    public void showWithCreditInviteDescription() {
        descriptionView.setText(R.string.invite_friends_to_get_credit_description);
    }


    /**
     * The invite URL is appended directly to the message text with no separator.
     */
    @Override
    public void openWhatsAppWithInviteMessage(Invite invite) {
        String message = invite.message() + invite.url();
        appShare.openShareWhatsApp(message);
    }

    @Override
    public void openDefaultShareWithInviteMessage(Invite invite) {
        String message = invite.message() + invite.url();
        String title = invite.title();

        appShare.openShareDefault(message, title);
    }

    /**
     * Unlike the other two share paths, the URL is passed separately as the image argument rather
     * than appended to the message.
     */
    @Override
    public void openMessengerWithInviteMessage(Invite invite) {

        String message = invite.message();
        String title = invite.title();
        String imgUrl = invite.url();

        appShare.openShareMessengerDialog(message, title, imgUrl);
    }

    /**
     * Swaps both the enabled state and the icon so that a disabled button also looks disabled.
     */
    @Override
    public void enableMessengerInvite(boolean enabled) {
        messengerButton.setEnabled(enabled);
        messengerButton.setCompoundDrawablesWithIntrinsicBounds(enabled ? R.drawable.messenger : R.drawable.messenger_disabled, 0, 0, 0);
    }

    @Override
    public void enableWhatsAppInvite(boolean enabled) {
        whatsAppButton.setEnabled(enabled);
        whatsAppButton.setCompoundDrawablesWithIntrinsicBounds(enabled ? R.drawable.whats : R.drawable.whatsapp_disabled, 0, 0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewGone();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewShown();
    }

    /**
     * The application object must implement InviteComponentCreator, or the cast throws. The module
     * receives this view and the host activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((InviteComponentCreator) getContext().getApplicationContext())
                .plus(new InviteModule(this, getActivity()))
                .inject(this);
    }
}
