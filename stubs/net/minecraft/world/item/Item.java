// Stand-in for Minecraft's Item: plain, what the mod's items override and the game calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    /**
     * Properties are dropped here, unlike Minecraft, which keeps stack size and durability.
     */
    public Item(Item.Properties properties) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The player uses the item (right click): nothing happens by default. */
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** Adds the item's lines to its tooltip: none by default. */
    public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
    }

    public static class Properties {
    }
}
