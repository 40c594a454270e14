// Stand-in for Epic Fight's MultiOBBCollider: several oriented boxes swept along a joint (plain).
package yesman.epicfight.api.collider;

public class MultiOBBCollider extends Collider {
    public MultiOBBCollider(int arrayLength, double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
    }
}
