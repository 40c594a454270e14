/*
 * An item with default properties that adds no behaviour.
 */
package net.lannerix.epicfightutilities.item;

import net.minecraft.world.item.Item;

public class Test1Item extends Item {
	public Test1Item() {
		super(new Item.Properties());
	}
}
