/*
 * Lets a parent build the home subcomponent from a HomeActivityModule.
 */
package br.com.fendelin.ui.home.di;

public interface HomeActivityComponentCreator {
    HomeActivityComponent plus(HomeActivityModule module);
}
