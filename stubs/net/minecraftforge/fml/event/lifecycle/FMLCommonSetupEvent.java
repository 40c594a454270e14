// Stand-in for Forge's lifecycle event FMLCommonSetupEvent, posted by the launcher on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * No enqueueWork here, unlike Forge.
 */
public class FMLCommonSetupEvent extends Event {
}
