package br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel;

import android.graphics.drawable.Drawable;

import br.com.fendelin.domain.model.ClaimStatus;
import br.com.fendelin.util.ContextCompatWrapper;
import br.com.fendelin.util.StringUtils;

import java.util.Date;

/**
 * Representação de um item que podem ser usado no adaptador que lista as atividades de um sinistro
 */
public class ClaimActivityStatusItemVM extends ClaimActivityItemVM {
    /**
     * Data de ocorrência da atividade
     */
    private Date occurrenceDate;

    /**
     * Representa Status do Sinistro
     */
    private ClaimStatus.Status status;

    /**
     * Um pacote que contem funções adicionais para poder extrair variáveis de contexto
     */
    private ContextCompatWrapper wrapper;

    /**
     * The date may be null; the date and time getters then return empty strings.
     */
    public ClaimActivityStatusItemVM(ContextCompatWrapper contextWrapper, ClaimStatus.Status status, Date occurrenceDate) {
        this.occurrenceDate = occurrenceDate;
        this.status         = status;
        this.wrapper        = contextWrapper;
    }

    public String getStatusName() {
        return wrapper.getString(status.getNameRes());
    }

    public String getStatusDescription() {
        return wrapper.getString(status.getDescriptionRes());
    }

    @Override
    public int getItemType() {
        return ACTIVITY_STATUS_VIEW_TYPE;
    }

    /**
     * Drawable and strings are resolved on every call, not stored.
     */
    public Drawable getTimeTag() {
        return wrapper.getDrawable(status.getTagDrawableRes());
    }

    public String getOccurenceDate() {
        return occurrenceDate == null? "" : StringUtils.getFormattedDate(occurrenceDate);
    }

    public String getOccurenceTime() {
        return occurrenceDate == null? "" : StringUtils.getFormattedTime(occurrenceDate);
    }
}
