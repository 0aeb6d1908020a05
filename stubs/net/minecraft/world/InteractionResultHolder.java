// Stand-in for Minecraft 1.20.1's InteractionResultHolder: a use's result and the stack it leaves.
package net.minecraft.world;

/**
 * Vanilla also offers success and sidedSuccess, but no SUCCESS result exists in this stub.
 */
public class InteractionResultHolder<T> {
    public final InteractionResult result;
    public final T object;

    private InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    /** consume */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    /** fail */
    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
