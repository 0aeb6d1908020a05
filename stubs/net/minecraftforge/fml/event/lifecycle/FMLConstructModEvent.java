// Stand-in for Forge 47's FMLConstructModEvent: posted on the mod bus at the mod's construction.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLConstructModEvent extends Event {
}
