/*
 * Modal activity variant whose only change is the back icon, a grey arrow drawable returned from
 * getBackIcon.
 */
package br.com.fendelin.ui.base.view;

import android.support.annotation.DrawableRes;

import br.com.fendelin.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseGreyModalActivity extends  BaseModalActivity {

    @Override
    protected @DrawableRes int getBackIcon() {
        return R.drawable.ic_arrow_back_grey;
    }
}
