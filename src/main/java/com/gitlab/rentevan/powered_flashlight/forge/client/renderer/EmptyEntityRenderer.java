/*
 * Supplies an entity renderer for any entity type that adds nothing to the base renderer except
 * answering its resource-location lookup with one shared empty location.
 */
package com.gitlab.rentevan.powered_flashlight.forge.client.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EmptyEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Built once and shared by every renderer instance, so each lookup returns this same object.
     */
    private static final ResourceLocation EMPTY_LOCATION = new ResourceLocation("");

    public EmptyEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return EMPTY_LOCATION;
    }
}
