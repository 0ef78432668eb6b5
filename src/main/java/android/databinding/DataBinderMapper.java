/*
 * Links six data-binding layouts to their binding classes in both directions of lookup.
 * getLayoutId turns a root view's tag into a layout resource id, and getDataBinder takes such an
 * id and binds the view with the matching class, so each tag case has a twin branch there.
 * convertBrIdToString turns a BR field id back into its name. Unmatched input gives 0 from
 * getLayoutId and null from the other methods, and the View[] overload returns null for every id.
 */
package android.databinding;

import android.view.View;

import br.com.fendelin.BR;
import br.com.fendelin.databinding.FragmentClaimActivityStatusBinding;
import br.com.fendelin.databinding.IncludeClaimActivityStatusFooterBinding;
import br.com.fendelin.databinding.IncludeTimelineTagBinding;
import br.com.fendelin.databinding.IncludeTimelineTimeBinding;
import br.com.fendelin.databinding.ViewClaimActivityStatusBinding;
import br.com.fendelin.databinding.ViewClaimActivityStatusFooterBinding;

/**
 * Maps the app's data-binding layouts to their binding classes, as data binding's compiler
 * generates it for DataBindingUtil.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Tests layoutId against each of the six layouts in turn and delegates to that binding class's
     * static bind(view, component). An id outside the six falls through to null, so a caller must
     * treat null as meaning there is no binding for that layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == br.com.fendelin.R.layout.fragment_claim_activity_status) {
            return FragmentClaimActivityStatusBinding.bind(view, bindingComponent);
        } else if (layoutId == br.com.fendelin.R.layout.include_claim_activity_status_footer) {
            return IncludeClaimActivityStatusFooterBinding.bind(view, bindingComponent);
        } else if (layoutId == br.com.fendelin.R.layout.include_timeline_tag) {
            return IncludeTimelineTagBinding.bind(view, bindingComponent);
        } else if (layoutId == br.com.fendelin.R.layout.include_timeline_time) {
            return IncludeTimelineTimeBinding.bind(view, bindingComponent);
        } else if (layoutId == br.com.fendelin.R.layout.view_claim_activity_status) {
            return ViewClaimActivityStatusBinding.bind(view, bindingComponent);
        } else if (layoutId == br.com.fendelin.R.layout.view_claim_activity_status_footer) {
            return ViewClaimActivityStatusFooterBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null whatever the id, including the six layouts handled by the single-view overload
     * above.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * For example "layout/include_timeline_time_0" returns R.layout.include_timeline_time. The
     * null check comes first because a switch on a null String throws NullPointerException; null
     * and unknown tags both give 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_claim_activity_status_0":
                return br.com.fendelin.R.layout.fragment_claim_activity_status;
            case "layout/include_claim_activity_status_footer_0":
                return br.com.fendelin.R.layout.include_claim_activity_status_footer;
            case "layout/include_timeline_tag_0":
                return br.com.fendelin.R.layout.include_timeline_tag;
            case "layout/include_timeline_time_0":
                return br.com.fendelin.R.layout.include_timeline_time;
            case "layout/view_claim_activity_status_0":
                return br.com.fendelin.R.layout.view_claim_activity_status;
            case "layout/view_claim_activity_status_footer_0":
                return br.com.fendelin.R.layout.view_claim_activity_status_footer;
            default:
                return 0;
        }
    }

    /**
     * Seven BR ids have names here, so BR.dataLoaded gives "dataLoaded"; any other id gives null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.currentActivityStatus:
                return "currentActivityStatus";
            case BR.dataLoaded:
                return "dataLoaded";
            case BR.footerDrawable:
                return "footerDrawable";
            case BR.showFooterMessage:
                return "showFooterMessage";
            case BR.viewModel:
                return "viewModel";
            case BR.visible:
                return "visible";
            default:
                return null;
        }
    }
}
