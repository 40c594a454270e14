/*
 * Static values shared across the mod: two strings that start as a pair of double-quote
 * characters, and a flag that starts false.
 */
package net.lannerix.addonsloader.network;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddonsLoaderModVariables {
    /**
     * Both strings start as two quote characters, not as an empty string, so an emptiness check on
     * them fails until they are reassigned.
     */
    public static String Addons_Loader = "\"\"";
    public static String Addons_RawIDs = "\"\"";
    public static boolean AddonsFixed = false;
    
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {

    }
}
