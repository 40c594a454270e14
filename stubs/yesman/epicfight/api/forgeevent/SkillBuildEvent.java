// Stand-in for Epic Fight's SkillBuildEvent (mod bus): each mod builds its skills through its registry worker,
// which registers them under "modid:name".
package yesman.epicfight.api.forgeevent;

import java.util.function.Function;

import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.skill.Skill;

public class SkillBuildEvent extends Event {

    public ModRegistryWorker createRegistryWorker(String modid) {
        return new ModRegistryWorker(modid);
    }

    public static class ModRegistryWorker {
        private final String modid;

        private ModRegistryWorker(String modid) {
            this.modid = modid;
        }

        public <T extends Skill, B extends Skill.Builder<?>> T build(String name, Function<B, T> constructor, B builder) {
            T skill = constructor.apply(builder);
            SkillManager.register(modid + ":" + name, skill);
            return skill;
        }
    }
}
