// Stand-in for Forge 47's InterModProcessEvent: posted on the mod bus at inter-mod processing.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModProcessEvent extends Event {
}
