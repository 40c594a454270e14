// Stand-in for Epic Fight's AnimationManager: the registry of animations, each under "modid:path".
// It runs each mod's builder given by AnimationRegistryEvent; an animation made outside a builder is Epic Fight's own.
package yesman.epicfight.api.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    private static final Map<String, StaticAnimation> ANIMATIONS = new LinkedHashMap<>();
    private static String namespace = "epicfight";

    /** Runs the builders of AnimationRegistryEvent's map (mod id to builder), each under its mod id. */
    public static void build(Map<String, Runnable> builders) {
        builders.forEach((modid, builder) -> {
            namespace = modid;
            builder.run();
        });
        namespace = "epicfight";
    }

    public static void register(String path, StaticAnimation animation) {
        ANIMATIONS.put(namespace + ":" + path, animation);
    }

    public static Map<String, StaticAnimation> getAnimations() {
        return Collections.unmodifiableMap(ANIMATIONS);
    }
}
