// Stand-in for Epic Fight's ValueModifier: changes a base value (damage, impact, strikes).
package yesman.epicfight.api.utils.math;

@FunctionalInterface
public interface ValueModifier {
    float apply(float base);

    static ValueModifier multiplier(float value) {
        return base -> base * value;
    }

    static ValueModifier setter(float value) {
        return base -> value;
    }
}
