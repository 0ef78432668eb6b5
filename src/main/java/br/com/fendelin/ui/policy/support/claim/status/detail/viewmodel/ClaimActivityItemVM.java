package br.com.fendelin.ui.policy.support.claim.status.detail.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Representação de um item que podem ser usado no adaptador que exibe a linha do tempo de um sinistro
 */
public abstract class ClaimActivityItemVM extends BaseObservable {
    /**
     * Marca o último item desta lista de sinistro, uma simples imagem de carro andando na estrada
     */
    public static final int ACTIVITY_FOOTER_TYPE = 1;
    /**
     * Item types act as adapter view types and must stay distinct.
     */
    public static final int ACTIVITY_CURRENT_STATUS_VIEW_TYPE = 2;
    public static final int ACTIVITY_STATUS_VIEW_TYPE = 0;

    /**
     * Every item except the footer starts visible.
     */
    protected Boolean visible = true;

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    /**
     * Notifies bound views so a visibility change shows without rebinding the row.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        // id gerado da propriedade "visible" no data binding
        notifyPropertyChanged(6);
    }

    /**
     * Informa qual é o tipo desta activity de modo que possa ser customizado o item de acordo com o seu tipo
     *
     * @return O tipo de visualização que deve ser utilizado
     */
    public abstract int getItemType();
}
