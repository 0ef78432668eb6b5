/*
 * Modal base that supplies BaseModalActivity's back icon as a white arrow and attaches the
 * toolbar_white_items options menu.
 */
package br.com.fendelin.ui.base.view;

import android.support.annotation.DrawableRes;

import br.com.fendelin.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;

@SuppressWarnings("WeakerAccess")
@EActivity
@OptionsMenu(R.menu.toolbar_white_items)
public abstract class BaseWhiteModalActivity extends BaseModalActivity {

    @Override
    @DrawableRes
    protected int getBackIcon() {
        return R.drawable.ic_arrow_back_white;
    }
}
