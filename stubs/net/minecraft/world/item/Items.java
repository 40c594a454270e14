// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

public class Items {
    /** a vanilla item (the mod's creative tab icon) */
    public static final Item f_42750_ = new Item(new Item.Properties());
}
