/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.lannerix.epicfightutilities.item;

import net.minecraft.world.item.Item;

public class ExampleGlovesItem extends Item {
	public ExampleGlovesItem() {
		super(new Item.Properties());
	}
}
