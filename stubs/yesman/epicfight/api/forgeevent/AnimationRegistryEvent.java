// Stand-in for Epic Fight's AnimationRegistryEvent (mod bus): each mod puts its animation builder under its mod id;
// Epic Fight runs them afterwards (AnimationManager.build).
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;

public class AnimationRegistryEvent extends Event {
    private final Map<String, Runnable> registryMap = new LinkedHashMap<>();

    public Map<String, Runnable> getRegistryMap() {
        return registryMap;
    }
}
