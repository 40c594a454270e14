// Stand-in for Epic Fight's StunType: how a hit stuns its target.
package yesman.epicfight.world.damagesource;

public enum StunType {
    KNOCKDOWN, HOLD, LONG
}
