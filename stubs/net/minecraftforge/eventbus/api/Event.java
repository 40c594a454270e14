// Stand-in for Forge's event base class (net.minecraftforge.eventbus.api.Event): plain, what the mod calls.
package net.minecraftforge.eventbus.api;

/**
 * No cancel or result here, unlike Forge's Event.
 */
public class Event {
}
