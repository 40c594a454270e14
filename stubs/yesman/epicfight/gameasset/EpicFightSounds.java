// Stand-in for Epic Fight's EpicFightSounds: its registered sounds, each given by its name (plain).
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

public class EpicFightSounds {
    public static final Supplier<String> BLUNT_HIT = () -> "epicfight:entity.hit.blunt";
}
