/*
 * Caches wrappers around support menu items and submenus so each support object maps to one
 * wrapper for the cache's lifetime. Both maps are created lazily on first use, and the stored
 * context is handed to every new wrapper.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import collection.SimpleMap;
import supportmenu.SupportMenuItem;
import supportmenu.SupportSubMenu;

public abstract class MenuWrapperCache {
    public final Context context;
    public SimpleMap<SupportMenuItem, MenuItem> menuItemWrappers;
    public SimpleMap<SupportSubMenu, SubMenu> subMenuWrappers;

    public MenuWrapperCache(Context context) {
        this.context = context;
    }

    /**
     * Objects that aren't SupportMenuItem pass through unchanged and are never cached; otherwise
     * the first call builds a MenuItemWrapper and later calls for the same item return that one.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItemWrapper = (SupportMenuItem)menuItem;
        if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new SimpleMap<SupportMenuItem, MenuItem>();
        }
        MenuItem item = this.menuItemWrappers.getOrDefault(menuItem, null);
        if (item == null) {
            item = new MenuItemWrapper(this.context, supportMenuItemWrapper);
            this.menuItemWrappers.put(supportMenuItemWrapper, item);
        }
        return item;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
        if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new SimpleMap<SupportSubMenu, SubMenu>();
        }
        // Same lookup-or-create as wrapMenuItem, using get; a null result means a new
        // SubMenuWrapper is built and stored.
        subMenu = this.subMenuWrappers.get(supportSubMenu);
        if (subMenu == null) {
            subMenu = new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenuWrappers.put(supportSubMenu, subMenu);
        }
        return subMenu;
    }
}
