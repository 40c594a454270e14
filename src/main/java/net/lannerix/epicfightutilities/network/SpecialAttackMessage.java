/*
 * A network packet that carries a type and a pressed time in milliseconds. It registers itself on
 * common setup through EpicFightUtilitiesMod.addNetworkMessage. buffer writes the two ints, the
 * buffer constructor reads them back, and handler passes the values to pressAction together with
 * the sending player.
 */
package net.lannerix.epicfightutilities.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.lannerix.epicfightutilities.EpicFightUtilitiesMod;
import net.lannerix.epicfightutilities.procedures.SpecialAttackOnKeyProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpecialAttackMessage {
	int type, pressedms;

	public SpecialAttackMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public SpecialAttackMessage(FriendlyByteBuf buffer) {
		// Reads in the same order that buffer writes: type, then pressedms. Changing one order
		// without the other swaps the two values.
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(SpecialAttackMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SpecialAttackMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork runs the action on the main game thread rather than on the network thread.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Any type other than 1 is ignored.
		if (type == 1) {
			SpecialAttackOnKeyProcedure.execute();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EpicFightUtilitiesMod.addNetworkMessage(SpecialAttackMessage.class, SpecialAttackMessage::buffer, SpecialAttackMessage::new, SpecialAttackMessage::handler);
	}
}
