// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client with its integrated server, one player, ticks and frames.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    /** The integrated server's player stands in for the client's own. */
    public ServerPlayer f_91074_;
    @Nullable
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public HitResult f_91077_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window(480, 270);
    private ServerLevel server;
    private int rightClickDelay;

    private Minecraft() {
    }

    /** Loads the mods, then joins a new empty world with one survival player at the origin. */
    public static Minecraft start() {
        ModLoader.load();
        instance = new Minecraft();
        ServerLevel level = new ServerLevel();
        instance.f_91074_ = new ServerPlayer(level);
        level.addFreshEntity(instance.f_91074_);
        instance.join(level);
        return instance;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ServerLevel server() {
        return server;
    }

    public Window m_91268_() {
        return window;
    }

    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.width(), window.height());
    }

    /** One game tick: the server ticks and sends its changes, then the client ticks. */
    public void tick() {
        server.tick();
        server.sendChanges();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91073_.tick();
        Vec3 eye = f_91074_.eyePosition();
        Vec3 look = f_91074_.lookAngle().scale(4.5);
        Vec3 reach = eye.add(look.x(), look.y(), look.z());
        BlockHitResult hit = f_91073_.clip(eye, reach, true);
        f_91077_ = hit != null ? hit : BlockHitResult.miss(reach, Direction.UP, BlockPos.m_274561_(reach.x(), reach.y(), reach.z()));
        if (rightClickDelay > 0) rightClickDelay--;
        if (f_91080_ == null && f_91066_.f_92095_.m_90857_() && rightClickDelay == 0) {
            rightClickDelay = 4;
            if (f_91077_ instanceof BlockHitResult block && block.m_6662_() == HitResult.Type.BLOCK) f_91074_.useOn(block);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    /** One frame of the HUD and the open screen. */
    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(window.width(), window.height());
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        return graphics;
    }

    /** Draws every block entity the client has and every entity of the world, with their registered renderers. */
    public void renderLevel() {
        for (BlockEntity blockEntity : f_91073_.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = BlockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) renderer.render(blockEntity, 0.0F);
        }
        for (Entity entity : server.entities()) {
            EntityRenderer<Entity> renderer = EntityRenderers.get(entity.getType());
            if (renderer != null) renderer.render(entity, 0.0F);
        }
    }

    /** Saves the world, quits, and loads it again into a fresh level, the player in it. */
    public void saveAndReload() {
        ServerLevel.Saved saved = server.save();
        ServerLevel level = new ServerLevel();
        level.load(saved);
        f_91074_.setLevel(level);
        level.addFreshEntity(f_91074_);
        join(level);
    }

    private void join(ServerLevel level) {
        server = level;
        f_91073_ = new ClientLevel();
        f_91080_ = null;
        level.sendAll(f_91073_);
    }
}
