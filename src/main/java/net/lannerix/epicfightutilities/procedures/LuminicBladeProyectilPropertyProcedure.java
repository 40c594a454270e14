/*
 * Ages an entity by one "LifeTime" step per call in its persistent data; the "Gravity" flag makes
 * m_20242_(true) run only once, and from the 25th call, server-side only, the entity gets
 * m_146870_.
 */
package net.lannerix.epicfightutilities.procedures;

import net.minecraft.world.entity.Entity;

public class LuminicBladeProyectilPropertyProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.getPersistentData().m_128347_("LifeTime", 1 + (immediatesourceentity.getPersistentData().m_128459_("LifeTime")));
		if (!immediatesourceentity.getPersistentData().m_128471_("Gravity")) {
			immediatesourceentity.getPersistentData().m_128379_("Gravity", true);
			immediatesourceentity.m_20242_(true);
		}
		if ((immediatesourceentity.getPersistentData().m_128459_("LifeTime")) >= 25 && !immediatesourceentity.m_9236_().m_5776_())
			{
		immediatesourceentity.m_146870_();
		}
	}
}
