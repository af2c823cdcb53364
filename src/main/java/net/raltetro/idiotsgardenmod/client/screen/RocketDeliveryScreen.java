/*
 * Lets the player pick another online player as a rocket delivery target. m_7856_ rebuilds targets
 * from the connection's player list, lays out one PlayerTargetButton per entry in a centred
 * column, and wires each press to send a RocketDeliveryPacket with the chosen id and the
 * constructor's hand. m_86600_ polls hasTargetListChanged every 20 ticks, and on a change
 * refreshTargetButtons rebuilds the buttons and targets together.
 */
package net.raltetro.idiotsgardenmod.client.screen;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.network.RocketDeliveryPacket;

public class RocketDeliveryScreen extends Screen {
    private static final Component TITLE = Component.m_237115_("screen.idiotsgardenmod.rocket_delivery.title");
    private static final Component CANCEL = Component.m_237115_("screen.idiotsgardenmod.rocket_delivery.cancel");
    private static final Component EMPTY = Component.m_237115_("screen.idiotsgardenmod.rocket_delivery.empty");
    private static final int BUTTON_WIDTH = 180;
    private static final int BUTTON_HEIGHT = 24;
    private static final int BUTTON_GAP = 6;
    private static final int HEAD_SIZE = 12;
    private static final int HEAD_TEXTURE_SIZE = 8;

    /**
     * Sent unchanged in each RocketDeliveryPacket.
     */
    private final InteractionHand hand;
    /**
     * Matches the added buttons one for one; hasTargetListChanged compares against it by index,
     * and m_88315_ shows EMPTY when it is empty.
     */
    private final List<PlayerInfo> targets = new ArrayList<>();
    /**
     * Counts m_86600_ calls and is reset at 20, so it stays in 0..19 between calls.
     */
    private int refreshTimer;

    public RocketDeliveryScreen(InteractionHand hand) {
        super(TITLE);
        this.hand = hand;
    }

    @Override
    protected void m_7856_() {
        // Cleared first so a rebuild never appends to the old list; with no connection or local
        // player the screen stays empty and shows EMPTY.
        this.targets.clear();
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.m_91403_() == null || minecraft.f_91074_ == null) {
            return;
        }

        this.targets.addAll(collectTargets(minecraft));
        // Gaps go only between buttons: three targets give 3*24 + 2*6 = 84, so on a height of 240
        // the first button starts at y = 78; with zero targets Math.max keeps the gap term at 0.
        int totalHeight = this.targets.size() * BUTTON_HEIGHT + Math.max(0, this.targets.size() - 1) * BUTTON_GAP;
        int y = (this.f_96544_ - totalHeight) / 2;
        int x = (this.f_96543_ - BUTTON_WIDTH) / 2;

        for (PlayerInfo info : this.targets) {
            // The id is captured before the lambda, so the press handler checks and sends by UUID
            // rather than by the PlayerInfo.
            UUID targetId = info.m_105312_().getId();
            this.m_142416_(new PlayerTargetButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, info, button -> {
                // The target may have left since the list was built
                if (!isTargetOnline(targetId)) {
                    refreshTargetButtons();
                    return;
                }

                ModNetwork.sendToServer(new RocketDeliveryPacket(targetId, this.hand));
                // This runs only after a send; a stale target instead rebuilds the buttons and the
                // screen stays open.
                this.f_96541_.m_91152_(null);
            }));
            y += BUTTON_HEIGHT + BUTTON_GAP;
        }
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        this.refreshTimer++;

        // Re-check the online player list once a second
        if (this.refreshTimer >= 20) {
            this.refreshTimer = 0;

            // Buttons are rebuilt only on a change, so quiet polls leave the existing ones in
            // place.
            if (hasTargetListChanged()) {
                refreshTargetButtons();
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xAA000000);

        // With no targets the superclass pass is skipped and only the centred EMPTY text is drawn,
        // 4 pixels above the middle.
        if (this.targets.isEmpty()) {
            guiGraphics.m_280653_(this.f_96547_, EMPTY, this.f_96543_ / 2, this.f_96544_ / 2 - 4, 0xFFFFFF);
        } else {
            super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }

        // On a height of 240 the CANCEL text's y is 240 - 24 - 4 - 24 = 188.
        guiGraphics.m_280653_(this.f_96547_, CANCEL, this.f_96543_ / 2, this.f_96544_ - BUTTON_HEIGHT - 4 - this.f_96544_ / 10, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A key matching f_92092_ calls m_7379_ and is consumed; any other key goes to the
        // superclass.
        if (this.f_96541_ != null && this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            this.m_7379_();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Returns every entry except the local player, sorted by profile name ignoring case, so an
     * unchanged player set gives the same order that hasTargetListChanged relies on.
     */
    private List<PlayerInfo> collectTargets(Minecraft minecraft) {
        if (minecraft.m_91403_() == null || minecraft.f_91074_ == null) {
            return List.of();
        }

        UUID playerId = minecraft.f_91074_.m_20148_();
        return minecraft.m_91403_().m_105142_().stream()
                .filter(info -> !info.m_105312_().getId().equals(playerId))
                .sorted(Comparator.comparing(info -> info.m_105312_().getName(), String.CASE_INSENSITIVE_ORDER))
                .toList();
    }

    private boolean isTargetOnline(UUID targetId) {
        // Missing client state counts as offline, so a press rebuilds the list instead of sending.
        if (this.f_96541_ == null || this.f_96541_.m_91403_() == null || this.f_96541_.f_91074_ == null) {
            return false;
        }

        // The target must be listed and must not carry the local player's own id.
        return this.f_96541_.m_91403_().m_105142_().stream()
                .anyMatch(info -> info.m_105312_().getId().equals(targetId)
                        && !info.m_105312_().getId().equals(this.f_96541_.f_91074_.m_20148_()));
    }

    private boolean hasTargetListChanged() {
        if (this.f_96541_ == null) {
            // Without a client reference the list counts as changed only while targets are shown,
            // so an empty screen is not rebuilt on every poll.
            return !this.targets.isEmpty();
        }

        List<PlayerInfo> currentTargets = collectTargets(this.f_96541_);
        if (currentTargets.size() != this.targets.size()) {
            return true;
        }

        // At equal sizes, a different id at any index counts as a change, including a reorder
        // after a rename; names alone are never compared.
        for (int i = 0; i < currentTargets.size(); i++) {
            if (!currentTargets.get(i).m_105312_().getId().equals(this.targets.get(i).m_105312_().getId())) {
                return true;
            }
        }

        return false;
    }

    private void refreshTargetButtons() {
        // m_169413_ runs before m_7856_, which rebuilds targets and buttons together so they stay
        // aligned by index.
        this.m_169413_();
        this.m_7856_();
    }

    /**
     * Carries an empty message and draws the target's head and name itself on top of what the
     * superclass draws.
     */
    private static class PlayerTargetButton extends Button {
        private final PlayerInfo playerInfo;

        private PlayerTargetButton(int x, int y, int width, int height, PlayerInfo playerInfo, OnPress onPress) {
            super(x, y, width, height, Component.m_237119_(), onPress, Button.f_252438_);
            this.playerInfo = playerInfo;
        }

        @Override
        protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super.m_87963_(guiGraphics, mouseX, mouseY, partialTick);

            ResourceLocation skin = this.playerInfo.m_105337_();
            GameProfile profile = this.playerInfo.m_105312_();
            // The head sits 9 pixels in and is centred vertically: with a height of 24 and a
            // HEAD_SIZE of 12, headY is the button's y + 6.
            int headX = this.m_252754_() + 9;
            int headY = this.m_252907_() + (this.f_93619_ - HEAD_SIZE) / 2;

            // Face layer, then the hat overlay on top
            guiGraphics.m_280411_(skin, headX, headY, HEAD_SIZE, HEAD_SIZE, 8.0F, 8.0F, HEAD_TEXTURE_SIZE, HEAD_TEXTURE_SIZE, 64, 64);
            guiGraphics.m_280411_(skin, headX, headY, HEAD_SIZE, HEAD_SIZE, 40.0F, 8.0F, HEAD_TEXTURE_SIZE, HEAD_TEXTURE_SIZE, 64, 64);
            // The name starts 28 pixels in, 7 pixels past the head, and (24 - 8) / 2 = 8 centres
            // an 8-pixel row.
            guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, profile.getName(), this.m_252754_() + 28, this.m_252907_() + (this.f_93619_ - 8) / 2, 0xFFFFFF, false);
        }
    }
}
