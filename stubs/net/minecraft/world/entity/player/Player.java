// Stand-in for Minecraft's Player: messages shown to the player print on standard output.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(level);
    }

    /** The player hits the target (the attack key): a player attack of 1 damage. */
    public void attack(Entity target) {
        target.m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.PLAYER_ATTACK), this), 1.0F);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[Chat] " + message.getString());
    }
}
