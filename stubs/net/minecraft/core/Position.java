// Stand-in for Minecraft 1.20.1's Position: what Vec3 implements.
package net.minecraft.core;

public interface Position {
}
