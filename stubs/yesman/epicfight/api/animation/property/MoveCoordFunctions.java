// Stand-in for Epic Fight's MoveCoordFunctions: the named ways an action animation moves its entity (plain names).
package yesman.epicfight.api.animation.property;

public enum MoveCoordFunctions {
    TRACE_DEST_LOCATION_BEGIN, TRACE_LOCROT_TARGET, TRACE_DEST_LOCATION, WORLD_COORD
}
