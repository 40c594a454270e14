// Stand-in for Epic Fight's StaticAnimation: an animation registered under its path, with its properties,
// entity states, state time pairs and time-stamped events, which tick fires at their time on their side.
// Playback itself (poses, links) is left out.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class StaticAnimation {
    protected final Map<Object, Object> properties = new HashMap<>();
    private final Map<EntityState.StateFactor<?>, Object> states = new HashMap<>();
    private final List<TimePairList> timePairs = new ArrayList<>();
    private final List<AnimationEvent.TimeStampedEvent> events = new ArrayList<>();
    private final String path;
    private final boolean repeat;

    public StaticAnimation(float convertTime, boolean repeat, String path, HumanoidArmature armature) {
        this.path = path;
        this.repeat = repeat;
        AnimationManager.register(path, this);
    }

    public StaticAnimation(boolean repeat, String path, HumanoidArmature armature) {
        this(0.15F, repeat, path, armature);
    }

    public String getPath() {
        return path;
    }

    /** Whether the animation loops when it ends, instead of finishing. */
    public boolean isRepeat() {
        return repeat;
    }

    public <V> StaticAnimation addProperty(StaticAnimationProperty<V> propertyType, V value) {
        properties.put(propertyType, value);
        return this;
    }

    public <T> StaticAnimation addState(EntityState.StateFactor<T> factor, T value) {
        states.put(factor, value);
        return this;
    }

    public StaticAnimation newTimePair(float start, float end) {
        timePairs.add(TimePairList.create(start, end));
        return this;
    }

    public StaticAnimation addEvents(AnimationEvent.TimeStampedEvent... events) {
        this.events.addAll(List.of(events));
        return this;
    }

    /** The animation went on from prevElapsed to elapsed seconds on this entity: fires the events due, on their side. */
    public void tick(LivingEntityPatch<?> entitypatch, float prevElapsed, float elapsed) {
        for (AnimationEvent.TimeStampedEvent event : events) {
            event.executeIfRightSide(entitypatch, this, prevElapsed, elapsed);
        }
    }
}
