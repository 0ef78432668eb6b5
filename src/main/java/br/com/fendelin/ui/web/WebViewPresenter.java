/*
 * Turns a deep link string into a page to open. A quotation link maps its type parameter to that
 * policy's quotation address and carries utm_campaign along as a parameter. A webview link uses
 * its url parameter, and an http_url link uses the link itself. When an address results, UrlInfo
 * combines it with the collected parameters and the view opens it. Otherwise the view terminates.
 */
package br.com.fendelin.ui.web;

import android.net.Uri;

import br.com.fendelin.domain.model.PolicyTypeAsset;
import br.com.fendelin.shared.deeplink.DeepLink;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.util.UrlInfo;

import com.crashlytics.android.Crashlytics;
import com.google.common.collect.ImmutableMap;

public class WebViewPresenter implements WebViewContract.IPresenter {

    private final WebViewContract.IView view;
    private final UrlInfo urlInfo;

    public WebViewPresenter(WebViewContract.IView view, UrlInfo urlInfo) {

        this.view = view;
        this.urlInfo = urlInfo;
    }

    @Override
    public void start(String deepLinkUri) {
        PolicyType policyType = null;
        String url = null;
        DeepLink deepLink = DeepLink.build(deepLinkUri);
        ImmutableMap.Builder<String, String> params = ImmutableMap.builder();

        // A null result from DeepLink.build leaves url null, so the flow ends in terminate.
        if (deepLink != null) {
            if (deepLink.is("quotation")) {
                policyType = parsePolicyType(deepLink);

                // With a missing or unknown type, utm_campaign is still collected, but url stays
                // null and the view terminates.
                if (policyType != null) {
                    PolicyTypeAsset asset = PolicyTypeAsset.fromType(policyType);
                    url = asset.getQuotationUrl();
                }

                String utmSource = deepLink.getParam("utm_campaign");
                if (utmSource != null) {
                    params.put("utm_campaign", utmSource);
                    // The type name is reported as the used shortcut id only when the campaign is
                    // utm_shortcut and the type is known.
                    if ("utm_shortcut".equals(utmSource) && policyType != null) {
                        view.reportQuotationShortcutUsed(policyType.getName());
                    }
                }
            } else if (deepLink.is("webview")) {
                url = deepLink.getParam("url");
            } else if (deepLink.is("http_url")) {
                url = deepLink.getUri();
            }
        }

        if (url != null) {
            // The parameters are built only here. For webview and http_url links the map is empty.
            Uri finalUri = urlInfo.getUriFromParams(url, params.build());
            view.openUrl(url, policyType, finalUri);
        } else {
            view.terminate();
        }
    }

    private static PolicyType parsePolicyType(DeepLink deepLink) {
        String policyTypeName = deepLink.getParam("type");

        PolicyType policyType = null;
        if (policyTypeName != null) {
            try {
                // An unrecognised type name is logged to Crashlytics and yields null instead of
                // throwing out of start.
                policyType = PolicyType.fromType(policyTypeName);
            } catch (IllegalArgumentException e) {
                Crashlytics.logException(e);
            }

        }
        return policyType;
    }
}
