// Stand-in for Minecraft 1.20.1's EntityDataSerializers: the int kind.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
}
