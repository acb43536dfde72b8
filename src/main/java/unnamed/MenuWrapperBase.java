/*
 * Keeps a lazily created cache that maps each support-library menu item to one MenuItemWrapper
 * built with the stored context, so wrapping the same item again returns the same wrapper. The
 * remove and clear methods drop cache entries so wrappers do not outlive the items they wrap.
 * Sub-menus are passed through unwrapped.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuWrapperBase {
   public final Context context;
   public SimpleArrayMap itemWrappers;
   public SimpleArrayMap subMenuWrappers;

   public MenuWrapperBase(Context context) {
      this.context = context;
   }

   /**
    * A MenuItem that is not a SupportMenuItem is returned as it is and is never cached.
    */
   public final MenuItem wrapMenuItem(MenuItem menuItem) {
      if (menuItem instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem)menuItem;
         if (this.itemWrappers == null) {
            this.itemWrappers = new SimpleArrayMap();
         }

         MenuItem wrapper = (MenuItem)this.itemWrappers.get(supportItem);
         if (wrapper == null) {
            wrapper = new MenuItemWrapper(this.context, supportItem);
            this.itemWrappers.put(supportItem, wrapper);
         }

         return wrapper;
      }

      return menuItem;
   }

   public final SubMenu wrapSubMenu(SubMenu subMenu) {
      return subMenu;
   }

   public final void clearWrappers() {
      if (this.itemWrappers != null) {
         this.itemWrappers.clear();
      }

      if (this.subMenuWrappers != null) {
         this.subMenuWrappers.clear();
      }

   }

   public final void removeGroup(int groupId) {
      if (this.itemWrappers != null) {
         int index = 0;

         // After removeAt, the later entries shift down by one, so index and count are both
         // decremented to check the same slot again. Example: with keys in groups 1, 1, 2 and
         // groupId 1, both leading entries are removed and the group-2 entry stays.
         for(int count = this.itemWrappers.size(); index < count; ++index) {
            SupportMenuItem menuItem = (SupportMenuItem)this.itemWrappers.keyAt(index);
            if (menuItem.getGroupId() == groupId) {
               this.itemWrappers.removeAt(index);
               --index;
               --count;
            }
         }
      }

   }

   public final void removeItem(int itemId) {
      if (this.itemWrappers != null) {
         int index = 0;

         for(int count = this.itemWrappers.size(); index < count; ++index) {
            // Item ids are treated as unique here: only the first matching entry is removed, and
            // then the scan stops.
            if (((SupportMenuItem)this.itemWrappers.keyAt(index)).getItemId() == itemId) {
               this.itemWrappers.removeAt(index);
               break;
            }
         }
      }

   }
}
