package br.com.fendelin.ui.account.payment.creditcard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import br.com.fendelin.R;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.presentation.ToolbarActivity;
import br.com.fendelin.ui.account.payment.creditcard.policylist.PolicyListFragment;

/**
 * Lets the user pick a policy, then edit that policy's card. A successful update finishes with
 * RESULT_OK for the account screen; leaving any other way reports RESULT_CANCELED.
 */
public class CreditCardActivity extends ToolbarActivity implements PolicyListFragment.PolicyListListener,
        CreditCardEditorFragment.OnCreditCardUpdateListener {

    /**
     * Transition name the editor's policy icon takes, so the tapped row icon moves into it.
     */
    private static final String POLICY_ICON_TRANSITION_NAME = "CreditCardActivity.policy_icon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        initToolbar(R.string.account_credit_card_toolbar_title);

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof CreditCardEditorFragment) {
                    ViewCompat.setTransitionName(v.findViewById(R.id.type), POLICY_ICON_TRANSITION_NAME);
                }
            }
        }, false);

        // After recreation the fragment manager restores whichever fragment was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new PolicyListFragment())
                    .commit();
        }
    }

    /**
     * The list stays in the back stack, so back from the editor returns to it.
     */
    @Override
    public void onPolicySelected(PolicyVO vo, ImageView imageView) {
        CreditCardEditorFragment editorFragment = CreditCardEditorFragment.newInstance(
                vo.getPolicyNumber(),
                vo.getPolicyType().getName(),
                vo.getTitle(),
                vo.getSubtitle());
        editorFragment.setSharedElementEnterTransition(new PolicyIconTransition());
        editorFragment.setSharedElementReturnTransition(new PolicyIconTransition());

        getSupportFragmentManager()
                .beginTransaction()
                .addSharedElement(imageView, POLICY_ICON_TRANSITION_NAME)
                .replace(R.id.container, editorFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSuccessfulCreditCardUpdate() {
        setResult(RESULT_OK);
        finish();
    }
}
