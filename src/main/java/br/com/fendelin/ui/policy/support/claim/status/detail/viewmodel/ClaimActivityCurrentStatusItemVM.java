/*
 * Timeline entry for a claim's current status. It reuses the status name, description, tag and
 * date from its parent and adds the service name.
 */
package br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel;

import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.util.ContextCompatWrapper;

import java.util.Date;

/**
 * Uma entrada na linha do tempo que representa o status atual de um sinistro
 */
public class ClaimActivityCurrentStatusItemVM extends ClaimActivityStatusItemVM {
    private String serviceName;

    public ClaimActivityCurrentStatusItemVM(ContextCompatWrapper contextWrapper, String serviceName, ClaimStatus.Status status, Date openedIn) {
        super(contextWrapper, status, openedIn);
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public int getItemType() {
        // Lets the adapter pick the current-status layout instead of the plain status layout.
        return ACTIVITY_CURRENT_STATUS_VIEW_TYPE;
    }
}
