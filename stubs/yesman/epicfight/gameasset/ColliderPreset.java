// Stand-in for Epic Fight's ColliderPreset: the preset colliders the mod uses.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.collider.Collider;

public class ColliderPreset {
    public static final Collider BIPED_BODY_COLLIDER = new Collider();
}
