// Stand-in for Minecraft 1.20.1's ItemStack: an item with its tag, and the capabilities Forge asks its item for on first use.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.asItem();
    }

    public boolean isEmpty() {
        // A stack has no count here; Minecraft also treats a count of zero or less as empty.
        return item == null;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }

    /** getTag */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** removeTagKey */
    public void m_41749_(String key) {
        if (tag != null) tag.remove(key);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (!capabilitiesMade && item != null) {
            capabilitiesMade = true;
            capabilities = item.initCapabilities(this, null);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability);
    }
}
