/*
 * Acts as the view for the web presenter. onCreate injects the presenter through the application's
 * component, uses Navigation to read a deep link from the intent extras, and passes it to start.
 * The presenter then calls either openUrl, which opens the page with request code 2, or terminate,
 * which finishes at once. When the page returns with that code, the next onResume finishes the
 * activity. Destruction posts the ChromeCustomTabsClosed event.
 */
package br.com.fendelin.ui.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import br.com.fendelin.R;
import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.ui.web.di.view.WebViewComponentCreator;
import br.com.fendelin.ui.web.di.view.WebViewModule;
import br.com.fendelin.util.Navigation;

import javax.inject.Inject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_empty)
public class WebViewActivity extends AppCompatActivity implements WebViewContract.IView {

    @Inject
    WebViewContract.IPresenter presenter;

    @Bean
    Navigation navigation;

    /**
     * Set by onActivityResult and checked in onResume, so the finish happens only once the
     * activity is back in front.
     */
    private boolean shouldFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WebViewComponentCreator) getApplicationContext())
                .plus(new WebViewModule(this))
                .inject(this);

        String deepLink = navigation.getDeepLinkUri(getIntent().getExtras());
        presenter.start(deepLink);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void reportQuotationShortcutUsed(String id) {
        // The runtime check guards the shortcut service, which is absent below API 25, so older
        // devices skip the report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            shortcutManager.reportShortcutUsed(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new WebDestinationChooserFragment.ChromeCustomTabsClosed() {});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // back from the opened website: finish this activity on resume
            shouldFinish = true;
        }
    }

    @Override
    public void openUrl(String url, PolicyType type, @NonNull Uri uri) {
        // A null policy type tints the page with the primary colour. Otherwise the type's
        // background colour is used.
        int color = (type != null) ? PolicyTypeAsset.fromType(type).getBackgroundColor() : R.color.colorPrimary;
        navigation.openWebsite(this, 2, uri, color);
    }

    @Override
    public void terminate() {
        finish();
    }
}
