package net.lannerix.epicfight.skill.epicsanji;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.passive.PassiveSkill;

// Haki del Conquistador de Sanji: habilidad pasiva construida con el builder de ConquerorHakiData
public class ConquerorHakiSkill extends PassiveSkill {

    public ConquerorHakiSkill(Skill.Builder<? extends Skill> builder) {
        super(builder);
    }
}
