// Stand-in for Epic Fight's WeaponCategoryIconRegisterEvent (mod bus, client): each mod gives the item shown as
// the icon of its weapon categories; Epic Fight keeps them for its screens.
package yesman.epicfight.api.client.forgeevent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class WeaponCategoryIconRegisterEvent extends Event {
    private static final Map<WeaponCategory, ItemStack> ICONS = new HashMap<>();

    public void registerCategory(WeaponCategory category, ItemStack itemstack) {
        ICONS.put(category, itemstack);
    }

    public static ItemStack getIcon(WeaponCategory category) {
        return ICONS.get(category);
    }
}
