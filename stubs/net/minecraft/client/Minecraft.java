// Stand-in for Minecraft 1.20.1 (not the real game): the client singleton with its player, level, options, managers and tick.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    /** The stand-in has no window: screens get the GUI-scaled size of a 1280x720 window at scale 3. */
    private static final int GUI_SCALED_WIDTH = 427;
    private static final int GUI_SCALED_HEIGHT = 240;
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** The same local player under its Mojang name (set together with f_91074_ by setPlayer). */
    public LocalPlayer player;
    /** level */
    public ClientLevel f_91073_;
    /** options */
    public final Options f_91066_ = new Options();
    /** screen */
    public Screen f_91080_;
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** font */
    public final Font f_91062_ = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(this);
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer(blockEntityRenderDispatcher, entityModels);
    private ResourceManager resourceManager;
    /** The entity renderers by type, built from EntityRenderers when the resources load. */
    public Map<EntityType<?>, EntityRenderer<?>> entityRenderers = Map.of();

    private Minecraft() {
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public static Minecraft getInstance() {
        return m_91087_();
    }

    public void setPlayer(LocalPlayer localPlayer) {
        this.f_91074_ = localPlayer;
        this.player = localPlayer;
    }

    public void setLevel(ClientLevel level) {
        this.f_91073_ = level;
        this.particleEngine.setLevel(level);
    }

    /**
     * One client tick: what the server sent about this client's player, ClientTickEvent START, the open screen, the
     * pressed key mappings (when no screen is open), the local player, the playing sounds, ClientTickEvent END.
     */
    public void tick() {
        if (f_91074_ != null) {
            f_91074_.connection.syncLocalPlayer(f_91074_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        if (f_91080_ == null && f_91074_ != null) {
            handleKeybinds();
        }
        if (f_91073_ != null && f_91074_ != null) {
            f_91074_.m_8119_();
        }
        soundManager.tick(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private void handleKeybinds() {
        while (f_91066_.f_92096_.consumeClick()) {
            startAttack();
        }
        while (f_91066_.f_92095_.consumeClick()) {
            startUseItem();
        }
        if (f_91074_.m_6117_() && !f_91066_.f_92095_.isDown()) {
            f_91074_.releaseUsingItem();
        }
    }

    /** The attack key: nothing is under the crosshair in the stand-in, so an attack that goes ahead swings at the air. */
    private void startAttack() {
        InputEvent.InteractionKeyMappingTriggered event =
                new InputEvent.InteractionKeyMappingTriggered(0, f_91066_.f_92096_, InteractionHand.MAIN_HAND);
        if (!MinecraftForge.EVENT_BUS.post(event) || event.shouldSwingHand()) {
            f_91074_.m_6674_(InteractionHand.MAIN_HAND);
        }
    }

    /** The use key: the item in each hand in turn is used on the client (RightClickItem, use), then by the server. */
    private void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, f_91066_.f_92095_, hand))) {
                return;
            }
            ItemStack stack = f_91074_.m_21120_(hand);
            if (stack.m_41619_()) {
                continue;
            }
            PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(f_91074_, hand);
            InteractionResult result = MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult()
                    : stack.use(f_91073_, f_91074_, hand).getResult();
            f_91074_.connection.sendUseItem(hand);
            if (result.consumesAction()) {
                return;
            }
        }
    }

    /** setScreen */
    public void m_91152_(Screen screen) {
        if (this.f_91080_ != null) {
            this.f_91080_.removed();
        }
        this.f_91080_ = screen;
        if (screen != null) {
            screen.init(this, GUI_SCALED_WIDTH, GUI_SCALED_HEIGHT);
        }
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return this.f_91074_ == null ? null : this.f_91074_.connection;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getMusicManager */
    public MusicManager m_91397_() {
        return musicManager;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return textureManager;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public void setResourceManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
