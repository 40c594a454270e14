// Stand-in for Epic Fight's OBBCollider: one oriented box, by half sizes and center (plain).
package yesman.epicfight.api.collider;

public class OBBCollider extends Collider {
    public OBBCollider(double sizeX, double sizeY, double sizeZ, double centerX, double centerY, double centerZ) {
    }
}
