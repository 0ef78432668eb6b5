/*
 * A parent component implementing plus creates the menu subcomponent from a MenuModule.
 */
package br.com.fendelin.ui.widget.menu.di;

public interface MenuComponentCreator {
    MenuComponent plus(MenuModule module);
}
