/*
 * Loads the detail record of one policy and broadcasts it instead of returning it.
 * loadPolicyDetails picks, by policy type, a typed request for the inherited apiHandler; each
 * request shows a loading indicator and calls the matching API endpoint, builds a cache key from
 * the type's key name and the policy number, and posts the response on the default EventBus, where
 * subscribers for that response class receive it.
 */
package br.com.fendelin.ui.policy;

import br.com.fendelin.android.sdk.api.Api;
import br.com.fendelin.android.sdk.api.model.AutoPolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.HomePolicyDetailVO;
import br.com.fendelin.android.sdk.api.model.LifePolicyDetailVO;
import br.com.fendelin.domain.api.ApiHandler;
import br.com.fendelin.domain.api.CacheKeys;
import br.com.fendelin.shared.model.PolicyType;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.ui.base.BaseController;
import br.com.fendelin.ui.util.ViewUtils;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@EBean
public class PolicyController extends BaseController {
    /**
     * policy must not be null because its number is read first; a null policyType makes the switch
     * throw NullPointerException, and a type other than HOME, AUTO or LIFE matches no case and
     * sends no request.
     */
    public void loadPolicyDetails(PolicyType policyType, PolicyVO policy) {

        // Kept final so the anonymous requests below can read it whenever apiHandler invokes them.
        final String policyNumber = policy.getPolicyNumber();

        switch (policyType) {
            case HOME:
                apiHandler.execute(new ApiHandler.BaseRequest<HomePolicyDetailVO>() {
                    @Override
                    public void success(HomePolicyDetailVO response) {
                        // Posting the typed response lets subscribers listen for
                        // HomePolicyDetailVO alone, apart from the auto and life detail types.
                        EventBus.getDefault().post(response);
                    }

                    @Override
                    public Call<HomePolicyDetailVO> tryCall(Api fendelinAPI) throws IOException {
                        // The loading indicator is shown when apiHandler invokes tryCall, not when
                        // this request object is built.
                        ViewUtils.showLoading();
                        return fendelinAPI.getHomePolicyDetail(policyNumber);
                    }

                    @Override
                    public String getCacheKey() {
                        // For example, HOME_POLICIES_DETAIL_KEY with policy number 123 gives
                        // "HOME_POLICIES_DETAIL_KEY_123", so each policy gets its own cache entry
                        // per type.
                        return String.format("%s_%s", CacheKeys.HOME_POLICIES_DETAIL_KEY.name(), policyNumber);
                    }
                });
                break;
            case AUTO:
                apiHandler.execute(new ApiHandler.BaseRequest<AutoPolicyDetailVO>() {
                    @Override
                    public void success(AutoPolicyDetailVO response) {
                        EventBus.getDefault().post(response);
                    }

                    @Override
                    public Call<AutoPolicyDetailVO> tryCall(Api fendelinAPI) throws IOException {
                        ViewUtils.showLoading();
                        return fendelinAPI.getAutoPolicyDetail(policyNumber);
                    }

                    @Override
                    public String getCacheKey() {
                        // Same key scheme as the home case, using the auto key name, so auto and
                        // home details for one policy number never share an entry.
                        return String.format("%s_%s", CacheKeys.AUTO_POLICIES_DETAIL_KEY.name(), policyNumber);
                    }
                });
                break;
            case LIFE:
                apiHandler.execute(new ApiHandler.BaseRequest<LifePolicyDetailVO>() {
                    @Override
                    public void success(LifePolicyDetailVO response) {
                        EventBus.getDefault().post(response);
                    }

                    @Override
                    public Call<LifePolicyDetailVO> tryCall(Api fendelinAPI) throws IOException {
                        ViewUtils.showLoading();
                        return fendelinAPI.getLifePolicyDetail(policyNumber);
                    }

                    @Override
                    public String getCacheKey() {
                        return String.format("%s_%s", CacheKeys.LIFE_POLICIES_DETAIL_KEY.name(), policyNumber);
                    }
                });
                break;
        }
    }
}
