// Stand-in for Epic Fight's Joint: a joint of an armature (plain).
package yesman.epicfight.api.animation;

public class Joint {
}
