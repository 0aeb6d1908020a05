/*
 * Tests the light sources directly. EntityLightSource keeps the same LightEntities along the
 * holder's rays, moves them and raises their level step by step, and removes them when toggled
 * off. updateStatic places a light block only while neither lighting-plugin flag is set. A
 * LightEntity in a ClientLevel eases toward a new position and lights its own block.
 * BlockLightSource places light blocks around a position and along rays.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitlab.rentevan.powered_flashlight.api.BlockLightSource;
import com.gitlab.rentevan.powered_flashlight.api.EntityLightSource;
import com.gitlab.rentevan.powered_flashlight.api.ILightSource;
import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;
import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.client.renderer.EmptyEntityRenderer;

import example.Example;

import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class LightSourcesTest extends ModTest {
    private static List<LightEntity> lightEntities(Level level) {
        return level.entities.values().stream().filter(LightEntity.class::isInstance).map(LightEntity.class::cast).toList();
    }

    @Test
    void entityLightSourceKeepsOneLightEntityAtEachRayPoint() {
        Level level = new Level(false);
        Player player = Example.darkRoom(level, 1, ItemStack.EMPTY);
        ILightSource source = EntityLightSource.get(player);
        source.updateRay(level, player);
        List<LightEntity> lights = lightEntities(level);
        // Five rays, with points 3 and 4 blocks out before the wall.
        assertEquals(10, lights.size());
        // The first update sets every entity to level 1; the level then rises with each later
        // update.
        assertTrue(lights.stream().allMatch(light -> light.getLightLevel() == 1));

        // The z of the first entity, to compare after the player moves 0.5 along z.
        double z = lights.get(0).m_20182_().f_82481_;
        player.m_6034_(0.3, 64, 0.8);
        source.updateRay(level, player);
        // The same entities, in the same order, are moved rather than replaced.
        assertEquals(lights, lightEntities(level));
        assertEquals(z + 0.5, lights.get(0).m_20182_().f_82481_, 1e-9);
        // The second update raises every level from 1 to 2.
        assertTrue(lights.stream().allMatch(light -> light.getLightLevel() == 2));
        for (int i = 0; i < 15; i++) source.updateRay(level, player);
        // 15 - (15 - 6) * 3 / 20, and * 4 / 20, both truncate to 13.
        assertTrue(lights.stream().allMatch(light -> light.getLightLevel() == 13));

        // Switching off removes every light entity from the level.
        source.toggle(level, false);
        assertTrue(lightEntities(level).isEmpty());
    }

    @Test
    void updateStaticPlacesALightBlockOnlyWhileNoLightingModIsLoaded() {
        // These flags are static and shared by the test classes, so each test that depends on them
        // sets them first.
        ModCommon.pluginEmbeddium = ModCommon.pluginLucent = false;
        ClientLevel client = new ClientLevel();
        ILightSource source = EntityLightSource.get(new Player(client));
        BlockPos pos = new BlockPos(0, 64, 0);
        source.updateStatic(client, pos);
        // One light block of level 15 at pos.m_7494_().
        assertEquals(Map.of(pos.m_7494_(), 15), Example.lights(client));

        BlockPos above = pos.m_7494_();
        // That block and the four listed around it are filled with stone.
        for (BlockPos taken : List.of(above, above.m_122029_(), above.m_122012_(), above.m_122019_(), above.m_122024_())) {
            client.m_7731_(taken, Example.STONE.m_49966_(), 3);
        }
        source.updateStatic(client, pos);
        // With those taken, the light goes to above.m_7494_() instead.
        assertEquals(Map.of(above.m_7494_(), 15), Example.lights(client));

        // With the Lucent flag set, updateStatic places no light block in a fresh level.
        ModCommon.pluginLucent = true;
        ClientLevel withLucent = new ClientLevel();
        source.updateStatic(withLucent, pos);
        assertTrue(Example.lights(withLucent).isEmpty());
    }

    @Test
    void lightEntityOnAClientGlidesToItsTargetAndLightsWhereItStands() {
        ModCommon.pluginEmbeddium = ModCommon.pluginLucent = false;
        LightEntity server = new LightEntity(ModRegistries.Entities.LIGHT.get(), new Level(false));
        server.setLightLevel(9);
        ClientLevel client = new ClientLevel();
        LightEntity light = new LightEntity(ModRegistries.Entities.LIGHT.get(), client);
        // The data copied from the server entity carries its level 9 to the client entity.
        light.f_19804_.assignValues(server.f_19804_);
        light.m_6034_(0.5, 65, 0.5);
        client.m_7967_(light);

        // The second position call does not move the entity at once; x stays 0.5 until the client
        // ticks.
        light.m_6034_(3.5, 65, 0.5);
        double x = light.m_20182_().f_82479_;
        assertEquals(0.5, x);
        for (int tick = 0; tick < 4; tick++) {
            client.tick();
            // Each tick moves x forward but never onto 3.5, and the single light block follows the
            // entity's current block at level 9.
            assertTrue(light.m_20182_().f_82479_ > x && light.m_20182_().f_82479_ < 3.5);
            x = light.m_20182_().f_82479_;
            assertEquals(Map.of(light.m_20183_(), 9), Example.lights(client));
        }
        // Each tick goes min(0.5, distance / 2) of the way: x is 2, 2.75, 3.03125, then 3.1411...
        assertEquals(3.14111328125, x, 1e-9);

        // The light entity type was registered with EmptyEntityRenderer through RENDERERS during
        // load.
        EntityRendererProvider<?> renderer = Example.RENDERERS.renderers.get(ModRegistries.Entities.LIGHT.get());
        assertInstanceOf(EmptyEntityRenderer.class, renderer.create(new EntityRendererProvider.Context()));
    }

    @Test
    void blockLightSourceLightsAroundAPositionAndAlongRays() {
        // Built on the LIGHT_1 block.
        BlockLightSource source = new BlockLightSource((AbstractLightBlock) ModRegistries.Blocks.LIGHT_1.get());
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        source.updateStatic(level, pos);
        Map<BlockPos, Integer> lights = Example.lights(level);
        // Fifteen blocks around pos, each at level 10, including pos.m_7495_().m_122024_().
        assertEquals(15, lights.size());
        assertTrue(lights.values().stream().allMatch(light -> light == 10));
        assertEquals(10, lights.get(pos.m_7495_().m_122024_()));

        // Turned half round: the eyes at (-0.3, 65.62, -0.3) look toward -x; 4 blocks out, rounded.
        Level room = new Level(false);
        Player player = Example.darkRoom(room, -1, ItemStack.EMPTY);
        source.updateRay(room, player);
        // 13 at (-4, 66, 0), on the turned player's ray.
        assertEquals(13, Example.lights(room).get(new BlockPos(-4, 66, 0)));
    }
}
