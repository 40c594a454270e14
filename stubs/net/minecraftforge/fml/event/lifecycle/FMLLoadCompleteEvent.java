// Stand-in for Forge's lifecycle event FMLLoadCompleteEvent, posted by the launcher on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {
}
