// Stand-in for Epic Fight's AnimationEvent: time-stamped events that an animation fires at their time, on their side.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationEvent {

    public enum Side {
        CLIENT, SERVER
    }

    @FunctionalInterface
    public interface AnimationEventConsumer {
        void fire(LivingEntityPatch<?> entitypatch, StaticAnimation animation, Object[] params);
    }

    public static class TimeStampedEvent {
        private final float time;
        private final AnimationEventConsumer event;
        private final Side side;

        private TimeStampedEvent(float time, AnimationEventConsumer event, Side side) {
            this.time = time;
            this.event = event;
            this.side = side;
        }

        public static TimeStampedEvent create(float time, AnimationEventConsumer event, Side side) {
            return new TimeStampedEvent(time, event, side);
        }

        /** Fires the event when its time is in (prevElapsed, elapsed] and the entity is on the event's side. */
        public void executeIfRightSide(LivingEntityPatch<?> entitypatch, StaticAnimation animation, float prevElapsed, float elapsed) {
            boolean clientSide = entitypatch.getOriginal().m_9236_().m_5776_();
            if (time > prevElapsed && time <= elapsed && clientSide == (side == Side.CLIENT)) {
                event.fire(entitypatch, animation, new Object[0]);
            }
        }
    }
}
