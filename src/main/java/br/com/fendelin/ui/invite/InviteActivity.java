/*
 * Hosts the invite screen. It sets up a toolbar with an empty title and a back-arrow icon that
 * triggers back navigation, and places an InviteFragment in the invite_root container. The
 * fragment is added only when the fragment manager does not already hold one there, such as after
 * the activity is recreated.
 */
package br.com.fendelin.ui.invite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import br.com.fendelin.R;
import br.com.fendelin.shared.presentation.CalligraphyActivity;

public class InviteActivity extends CalligraphyActivity {

    private Fragment fragment;

    protected Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite);

        // After recreation the fragment manager has already restored the fragment, so this lookup
        // finds it.
        fragment = getSupportFragmentManager().findFragmentById(R.id.invite_root);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Depends on setSupportActionBar above, which makes this non-null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_grey);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Adding only when absent prevents a second copy from stacking on a restored one.
        if (fragment == null) {
            fragment = InviteFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.invite_root, fragment)
                    .commit();
        }
    }
}
