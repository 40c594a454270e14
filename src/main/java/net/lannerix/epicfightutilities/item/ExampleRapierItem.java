/*
 * An item with default properties whose tooltip gains one line of text, taken from
 * ACGWarningProcedure each time the tooltip is built.
 */
package net.lannerix.epicfightutilities.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.lannerix.epicfightutilities.procedures.ACGWarningProcedure;

public class ExampleRapierItem extends Item {
	public ExampleRapierItem() {
		super(new Item.Properties());
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, world, list, flag);
		// Added after the lines from super, so the warning comes last. It is recomputed on every
		// hover.
		list.add(Component.m_237113_(ACGWarningProcedure.execute()));
	}
}
