// Stand-in for Minecraft 1.20.1's InteractionResult: how a use ended.
package net.minecraft.world;

public enum InteractionResult {
    CONSUME, FAIL, PASS
}
