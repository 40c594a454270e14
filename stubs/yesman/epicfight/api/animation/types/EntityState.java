// Stand-in for Epic Fight's EntityState: the state factors an animation sets.
package yesman.epicfight.api.animation.types;

public class EntityState {
    public static final StateFactor<Boolean> MOVEMENT_LOCKED = new StateFactor<>();

    public static class StateFactor<T> {
    }
}
