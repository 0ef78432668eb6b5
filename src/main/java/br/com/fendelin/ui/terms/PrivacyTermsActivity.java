/*
 * Privacy terms screen: declares the title and body text views and the privacy terms string
 * resource as fields; the subclass PrivacyTermsActivity_ fills them and sets the texts.
 */
package br.com.fendelin.ui.terms;

import android.widget.TextView;

import br.com.fendelin.R;
import br.com.fendelin.ui.base.view.BaseShadowedToolbarActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_privacy_terms)
public class PrivacyTermsActivity extends BaseShadowedToolbarActivity {

    @ViewById
    TextView titleView;

    @ViewById
    TextView privacyTermsText;

    @StringRes
    String privacyTermsString;

}
