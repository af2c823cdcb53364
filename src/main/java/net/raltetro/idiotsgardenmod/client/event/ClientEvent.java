/*
 * Client-side Forge event handlers that rewrite player input and run per-tick client work. Three
 * input handlers cooperate so that an attack with a main-hand item accepted by
 * CurrencyItem.canExchangeDown sends a CurrencyLeftClickPacket instead of a normal attack. A
 * movement handler rewrites the Input on each update according to active DrinkingHabit behaviours.
 * At the end of each client tick it manages a looping sound in the orange level, ticks
 * DiamondBeeHighlighter and holds a use key for automatic eating. Level rendering is passed to
 * DiamondBeeHighlighter.
 */
package net.raltetro.idiotsgardenmod.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.raltetro.idiotsgardenmod.client.DiamondBeeHighlighter;
import net.raltetro.idiotsgardenmod.client.sound.OrangeDimensionLoopSound;
import net.raltetro.idiotsgardenmod.event.DrinkingHabit;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;
import net.raltetro.idiotsgardenmod.network.CurrencyLeftClickPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "idiotsgardenmod", value = Dist.CLIENT)
public class ClientEvent {
    private static final List<PrecipitationRenderHelper> RENDER_HELPER = new ArrayList<>();
    /**
     * Set when the loop is started and cleared when it is stopped after leaving the orange level;
     * only tickOrangeDimensionSound reads or writes it.
     */
    private static OrangeDimensionLoopSound orangeDimensionLoopSound;
    /**
     * Records that tickDrunkAutoEat pressed the key itself, so releaseForcedUseKey only lifts a
     * press this class made.
     */
    private static boolean forcedUseKeyDown;

    record PrecipitationRenderHelper(
            BlockPos cloudPos,
            Biome.Precipitation precipitation,
            float precipitationLevel,
            int rainOnY) {
    }

    @SubscribeEvent
    public static void onCurrencyAttackMousePress(InputEvent.MouseButton.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Only a fresh press counts, and only while f_91080_ is null and f_91074_ exists; the null
        // check also keeps the m_21205_ call below from running on a null player.
        if (event.getAction() != GLFW.GLFW_PRESS || minecraft.f_91080_ != null || minecraft.f_91074_ == null) {
            return;
        }

        KeyMapping attackKey = minecraft.f_91066_.f_92096_;
        if (attackKey.m_90830_(event.getButton()) && CurrencyItem.canExchangeDown(minecraft.f_91074_.m_21205_())) {
            ModNetwork.sendToServer(new CurrencyLeftClickPacket(InteractionHand.MAIN_HAND));
            // Cancelling the mouse event stops the game from handling this click any further, so
            // sending the packet is the only effect of the press.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCurrencyAttackKeyPress(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (event.getAction() != GLFW.GLFW_PRESS || minecraft.f_91080_ != null || minecraft.f_91074_ == null) {
            return;
        }

        KeyMapping attackKey = minecraft.f_91066_.f_92096_;
        // Keys are matched on both key code and scan code. This handler sends the packet without
        // cancelling anything, so onCurrencyAttackAction has to suppress the resulting attack.
        if (attackKey.m_90832_(event.getKey(), event.getScanCode())
                && CurrencyItem.canExchangeDown(minecraft.f_91074_.m_21205_())) {
            ModNetwork.sendToServer(new CurrencyLeftClickPacket(InteractionHand.MAIN_HAND));
        }
    }

    @SubscribeEvent
    public static void onCurrencyAttackAction(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Off-hand triggers and non-attack interactions pass through untouched.
        if (!event.isAttack() || event.getHand() != InteractionHand.MAIN_HAND || minecraft.f_91074_ == null
                || !CurrencyItem.canExchangeDown(minecraft.f_91074_.m_21205_())) {
            return;
        }

        // The exchange is sent from the press handlers, so suppress the vanilla attack and swing.
        event.setSwingHand(false);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        if (!(event.getEntity() instanceof LocalPlayer player)) {
            return;
        }

        Input input = event.getInput();
        if (DrinkingHabit.hasActiveBehavior(player, DrinkingHabit.Behavior.REVERSE_MOVEMENT)) {
            // Negating both float fields and swapping each pair of booleans maps every direction
            // to its opposite. The locals hold the first value of each pair, so the swap never
            // reads a field that has already been overwritten.
            input.f_108567_ = -input.f_108567_;
            input.f_108566_ = -input.f_108566_;
            boolean forwardPressed = input.f_108568_;
            boolean backwardPressed = input.f_108569_;
            input.f_108568_ = backwardPressed;
            input.f_108569_ = forwardPressed;
            boolean leftPressed = input.f_108570_;
            input.f_108570_ = input.f_108571_;
            input.f_108571_ = leftPressed;
        }

        if (DrinkingHabit.hasActiveBehavior(player, DrinkingHabit.Behavior.AUTO_JUMP)) {
            input.f_108572_ = true;
        }

        if (DrinkingHabit.hasActiveBehavior(player, DrinkingHabit.Behavior.TOGGLE_CROUCH)) {
            // Alternates crouching every two ticks.
            input.f_108573_ = player.f_19797_ / 2 % 2 == 0;
        } else if (DrinkingHabit.hasActiveBehavior(player, DrinkingHabit.Behavior.AUTO_CROUCH)) {
            input.f_108573_ = true;
        }
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft minecraft = Minecraft.m_91087_();
        tickOrangeDimensionSound(minecraft);
        DiamondBeeHighlighter.clientTick(minecraft);
        tickDrunkAutoEat(minecraft);
    }

    private static void tickOrangeDimensionSound(Minecraft minecraft) {
        // m_120186_ is called on every tick spent in the orange level, not only when the loop
        // starts.
        if (minecraft.f_91073_ != null && ModDimensions.isOrangeLevel(minecraft.f_91073_)) {
            minecraft.m_91397_().m_120186_();
            // A new instance is created whenever none is stored or m_120403_ reports the stored
            // one as inactive, so a loop that has ended restarts on the next tick.
            if (orangeDimensionLoopSound == null || !minecraft.m_91106_().m_120403_(orangeDimensionLoopSound)) {
                orangeDimensionLoopSound = new OrangeDimensionLoopSound();
                minecraft.m_91106_().m_120367_(orangeDimensionLoopSound);
            }
        } else if (orangeDimensionLoopSound != null) {
            // Leaving the level, or f_91073_ becoming null, stops the loop once and clears the
            // field so this branch does not repeat.
            minecraft.m_91106_().m_120399_(orangeDimensionLoopSound);
            orangeDimensionLoopSound = null;
        }
    }

    private static void tickDrunkAutoEat(Minecraft minecraft) {
        // The null player check comes first so the later main-hand calls cannot fail. If any
        // condition fails, the forced key is released.
        if (minecraft.f_91074_ == null
                || !DrinkingHabit.hasActiveBehavior(minecraft.f_91074_, DrinkingHabit.Behavior.AUTO_EAT_MAIN_HAND)
                || minecraft.f_91074_.m_21205_().m_41619_()
                || !minecraft.f_91074_.m_21205_().m_41614_()) {
            releaseForcedUseKey(minecraft);
            return;
        }

        // The key is pressed again on every tick that the conditions hold. m_6672_ is called only
        // when m_6117_ is false, so a use already in progress is not restarted.
        minecraft.f_91066_.f_92095_.m_7249_(true);
        forcedUseKeyDown = true;
        if (!minecraft.f_91074_.m_6117_()) {
            minecraft.f_91074_.m_6672_(InteractionHand.MAIN_HAND);
        }
    }

    private static void releaseForcedUseKey(Minecraft minecraft) {
        if (forcedUseKeyDown) {
            minecraft.f_91066_.f_92095_.m_7249_(false);
            forcedUseKeyDown = false;
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        DiamondBeeHighlighter.render(event);
    }

}
