// Stand-in for Minecraft 1.20.1's Fluid: only the type that fluid tags name.
package net.minecraft.world.level.material;

public class Fluid {
}
