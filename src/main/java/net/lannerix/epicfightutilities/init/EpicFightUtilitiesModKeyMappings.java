/*
 * Defines the special attack key mapping (default GLFW C, misc category) and registers it on the
 * client mod bus. The anonymous subclass watches the key's isDown state for changes. On a press it
 * stores the time in SPECIAL_ATTACK_LASTPRESS. On release it measures how long the key was held
 * and sends that to the server in a SpecialAttackMessage, then runs the same action locally for
 * the client player. A separate Forge-bus listener calls SPECIAL_ATTACK.m_90859_() on each client
 * tick while Minecraft.m_91087_().f_91080_ is null.
 */
package net.lannerix.epicfightutilities.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lannerix.epicfightutilities.EpicFightUtilitiesMod;
import net.lannerix.epicfightutilities.network.SpecialAttackMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EpicFightUtilitiesModKeyMappings {
	public static final KeyMapping SPECIAL_ATTACK = new KeyMapping("key.epic_fight_utilities.special_attack", GLFW.GLFW_KEY_C, "key.categories.misc") {
		// Last isDown value seen, so that repeated calls with an unchanged state do nothing.
		private boolean isDownOld = false;

		// Records the press time and sends the hold duration on release
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on a change from up to down; a second call with isDown still true leaves
			// the stored press time alone.
			if (isDownOld != isDown && isDown) {
				SPECIAL_ATTACK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Example: a press at 1000 ms and a release at 1350 ms give dt = 350. The long
				// difference is cast to int.
				int dt = (int) (System.currentTimeMillis() - SPECIAL_ATTACK_LASTPRESS);
				EpicFightUtilitiesMod.PACKET_HANDLER.sendToServer(new SpecialAttackMessage(1, dt));
				// The same type value 1 and duration go to the server packet and to the local
				// call, so both sides act on identical arguments.
				SpecialAttackMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Written on press and read on release. Its value is 0 until the first press.
	 */
	private static long SPECIAL_ATTACK_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SPECIAL_ATTACK);
	}

	/**
	 * This has no bus argument, so it is on the Forge bus, where tick events are posted, not on
	 * the mod bus used above.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				SPECIAL_ATTACK.m_90859_();
			}
		}
	}
}
