// Stand-in for Epic Fight's Collider: an attack's hit volume (plain: its shape is left out).
package yesman.epicfight.api.collider;

public class Collider {
}
