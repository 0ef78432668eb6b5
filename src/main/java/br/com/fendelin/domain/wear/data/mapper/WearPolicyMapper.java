/*
 * Converts one PolicyVO into an immutable WearPolicy. It copies the number and title, translates
 * the policy type, and copies each assistance and coverage as id, name and icon, keeping list
 * order. The builder is reassigned after each setter and built once at the end.
 */
package br.com.fendelin.domain.wear.data.mapper;

import android.support.annotation.NonNull;

import br.com.fendelin.shared.model.AssistanceVO;
import br.com.fendelin.shared.model.CoverageVO;
import br.com.fendelin.shared.model.PolicyVO;
import br.com.fendelin.shared.model.wear.WearAssistance;
import br.com.fendelin.shared.model.wear.WearCoverage;
import br.com.fendelin.shared.model.wear.WearPolicy;
import br.com.fendelin.shared.model.wear.WearPolicyType;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class WearPolicyMapper {

    @NonNull
    public WearPolicy map(PolicyVO policyVO) {
        WearPolicy.Builder wearPolicy = WearPolicy.builder()
                .setNumber(policyVO.getPolicyNumber())
                .setTitle(policyVO.getTitle());

        // Stays null when the source type is none of AUTO, LIFE or HOME, so setType then receives
        // null. A null policy type throws NullPointerException at the switch.
        WearPolicyType wearPolicyType = null;
        switch (policyVO.getPolicyType()) {
            case AUTO:
                wearPolicyType = WearPolicyType.AUTO;
                break;
            case LIFE:
                wearPolicyType = WearPolicyType.LIFE;
                break;
            case HOME:
                wearPolicyType = WearPolicyType.HOME;
                break;
        }

        wearPolicy = wearPolicy.setType(wearPolicyType);

        List<AssistanceVO> assistances = policyVO.getAssistances();
        ImmutableList.Builder<WearAssistance> wearAssistances = ImmutableList.builder();
        // A null source list yields an empty assistance list rather than null; coverages below
        // follow the same rule.
        if (assistances != null) {
            for (AssistanceVO assistance : assistances) {
                wearAssistances.add(WearAssistance.create(assistance.getId(), assistance.getName(), assistance.getIcon()));
            }
        }

        wearPolicy = wearPolicy.setAssistances(wearAssistances.build());

        List<CoverageVO> coverages = policyVO.getCoverages();
        ImmutableList.Builder<WearCoverage> wearCoverages = ImmutableList.builder();
        if (coverages != null) {
            for (CoverageVO coverage : coverages) {
                wearCoverages.add(WearCoverage.create(coverage.getId(), coverage.getName(), coverage.getIcon()));
            }
        }

        return wearPolicy.setCoverages(wearCoverages.build()).build();
    }

}
