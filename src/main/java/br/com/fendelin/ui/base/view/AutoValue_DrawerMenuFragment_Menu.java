/*
 * Value holder for a drawer menu, with its list of items and its profile, both required. The
 * constructor throws NullPointerException when either is null, so equals and hashCode use them
 * without null checks. equals compares both against any DrawerMenuFragment.Menu through its
 * getters.
 */
package br.com.fendelin.ui.base.view;

import com.heinrichreimersoftware.materialdrawer.structure.DrawerItem;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerProfile;

import java.util.List;

final class AutoValue_DrawerMenuFragment_Menu extends DrawerMenuFragment.Menu {

  private final List<DrawerItem> items;

  private final DrawerProfile profile;

  AutoValue_DrawerMenuFragment_Menu(
      List<DrawerItem> items,
      DrawerProfile profile) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // The list is kept by reference as passed, so later changes the caller makes to it show
    // through getItems and shift equals and hashCode.
    this.items = items;
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
  }

  @Override
  final List<DrawerItem> getItems() {
    return items;
  }

  @Override
  final DrawerProfile getProfile() {
    return profile;
  }

  @Override
  public final String toString() {
    return "Menu{"
        + "items=" + items + ", "
        + "profile=" + profile
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DrawerMenuFragment.Menu) {
      DrawerMenuFragment.Menu that = (DrawerMenuFragment.Menu) o;
      return (this.items.equals(that.getItems()))
           && (this.profile.equals(that.getProfile()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= items.hashCode();
    h$ *= 1000003;
    h$ ^= profile.hashCode();
    return h$;
  }

}
