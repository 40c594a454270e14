/*
 * Sets up the mod at load time. The constructor attaches four deferred registers (items, entities,
 * tabs and effects) to the mod event bus, registers the AnimationsLoader handlers and adds three
 * guard skill-build listeners. The class also owns the mod's network channel, and packet classes
 * register themselves on it through addNetworkMessage.
 */
package net.lannerix.epicfightutilities;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.lannerix.epicfight.animations.AnimationsLoader;
import net.lannerix.epicfight.guard.epic_fight_utilities.EpicFUGuard;
import net.lannerix.epicfight.guard.epicacg.EpicACGGuard;
import net.lannerix.epicfight.guard.epicfight.EpicFightGuard;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModEntities;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModMobEffects;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModTabs;

@Mod("epic_fight_utilities")
public class EpicFightUtilitiesMod {
	public static final Logger LOGGER = LogManager.getLogger(EpicFightUtilitiesMod.class);

	public EpicFightUtilitiesMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EpicFightUtilitiesModItems.REGISTRY.register(bus);
		EpicFightUtilitiesModEntities.REGISTRY.register(bus);
		EpicFightUtilitiesModTabs.REGISTRY.register(bus);
		EpicFightUtilitiesModMobEffects.REGISTRY.register(bus);
		// AnimationsLoader is passed as a class, so only its static @SubscribeEvent methods become
		// listeners.
		bus.register(AnimationsLoader.class);
		bus.addListener(EpicFightGuard::buildSkillEvent);
		bus.addListener(EpicFUGuard::buildSkillEvent);
		bus.addListener(EpicACGGuard::buildSkillEvent);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server accept each other only when both report the same protocol string, so
	 * changing PROTOCOL_VERSION on one side alone stops them from connecting.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("epic_fight_utilities", "epic_fight_utilities"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids start at 0 and go up by one per call. The id is what ties a packet to its class, so
		// both sides must register the same messages in the same order.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
