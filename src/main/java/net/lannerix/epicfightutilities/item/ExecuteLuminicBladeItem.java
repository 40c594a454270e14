/*
 * An item that, when used, fires a LuminicBladeBaseEntity from the user on the server side.
 */
package net.lannerix.epicfightutilities.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lannerix.epicfightutilities.entity.LuminicBladeBaseEntity;

public class ExecuteLuminicBladeItem extends Item {
	public ExecuteLuminicBladeItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Only the server-side level spawns the blade, so the client does not create a second
		// copy. Either way, the result from super is returned unchanged.
		if (!world.m_5776_())
			LuminicBladeBaseEntity.shoot(world, entity);
		return ar;
	}
}
